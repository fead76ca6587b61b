package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Fired by the armor renderer after it posed its bones from the wearer's model; listeners may move
 * or hide bones for the slot.
 */
public interface ThematicTransformCallback {
    Event<ThematicTransformCallback> THEMATIC_TRANSFORM_CALLBACK = EventFactory.createArrayBacked(ThematicTransformCallback.class,
            listeners -> (renderer, entity, stack, slot, baseModel, armorRenderer) -> {
                // Every listener runs after the bones were posed from baseModel, so a move or hide
                // made here is what gets drawn for the slot.
                for (ThematicTransformCallback listener : listeners) listener.applyArmorVisibilityBySlot(renderer, entity, stack, slot, baseModel, armorRenderer);
            });

    void applyArmorVisibilityBySlot(GeoArmorRenderer<ThematicArmor> renderer, class_1297 entity, class_1799 stack, class_1304 slot,
                                    class_572<?> baseModel, GeoArmorRenderer<ThematicArmor> armorRenderer);
}
