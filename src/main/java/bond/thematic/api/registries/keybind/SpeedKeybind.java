/*
 * Registers one client key that, on each press, either sends the server a speed step or, while
 * riding a thematic vehicle, changes the shared zoom multiplier instead. The constructor registers
 * the key and its end-of-tick listener itself, so each instance adds one more listener. The
 * inverse flag flips the direction of both adjustments.
 */
package bond.thematic.api.registries.keybind;

import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_746;

public class SpeedKeybind {

    private final class_304 keyBinding;
    private final String translationKey;
    private final boolean inverse;

    public SpeedKeybind(String translationKey, int keyCode, boolean inverse) {
        this.translationKey = translationKey;
        this.inverse = inverse;
        this.keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                keyCode,
                "category.thematic"
        ));
        registerEvent();
    }

    public void registerEvent() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 clientPlayerEntity = client.field_1724;
            if (clientPlayerEntity == null) return;
            // Each loop pass consumes one queued press, so several presses within one tick each
            // apply a step.
            while (this.keyBinding.method_1436()) {
                BarComponent barComponent = EntityComponents.BAR.get(clientPlayerEntity);
                // The step is 2, or 8 while sneaking.
                int value = 2;
                if (clientPlayerEntity.method_5715()) {
                    value = value * 4;
                }
                // In a vehicle the zoom moves by 0.2 per press, or 0.8 while sneaking: inverse
                // raises it, otherwise it drops. The return leaves the whole listener, so any
                // presses still queued are handled on later ticks.
                if (clientPlayerEntity.method_5854() instanceof ThematicVehicleEntity) {
                    if (inverse) {
                        ThematicKeybinds.zoomMultiplier += value * 0.1f;
                    } else {
                        ThematicKeybinds.zoomMultiplier -= value * 0.1f;
                    }
                    return; // in a vehicle the keys change zoom instead of speed
                }
                if (inverse) {
                    // Inverse sends a negative step, so the lower-speed key sends -2 or -8 and the
                    // raise key sends 2 or 8.
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSpeedComponent(-value));
                } else {
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSpeedComponent(value));
                }
                // The speed bar becomes the selected bar after every speed step sent.
                barComponent.setCurrentlySelectedBar(BarType.SPEED);
            }

        });
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public class_304 getKeyBinding() {
        return keyBinding;
    }
}
