/*
 * Binds one client key to armor or vehicle abilities whose keybind string equals the key's
 * translation key, and reports them to the server with C2SAbility. Construction registers the key,
 * attaches two end-of-tick listeners and appends the instance to ThematicKeybinds.keybinds. The
 * first listener reports the held state of HOLD abilities every tick. The second consumes
 * individual presses for every other ability type, runs them locally and sends them with a pressed
 * flag of true. In both listeners, riding a thematic vehicle makes only vehicle abilities count,
 * and confusion shuffles the order in which ability ids are collected.
 */
package bond.thematic.api.registries.keybind;

import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

public class ThematicKeybind {

    private final class_304 keyBinding;
    private final String translationKey;
    public ThematicKeybind(String translationKey, int keyCode) {
        this.translationKey = translationKey;
        this.keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                keyCode,
                "category.thematic"
        ));
        // Every constructed instance starts listening at once, so constructing the same key twice
        // adds duplicate listeners and list entries.
        registerEvent();
        ThematicKeybinds.keybinds.add(this);
    }
    public void registerEvent() {
        // hold abilities: report the key state every tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 clientPlayerEntity = client.field_1724;
            if (clientPlayerEntity == null) return;
            ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
            class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
            class_1297 vehicle = clientPlayerEntity.method_5854();
            // Without an armor stack, and without armor or a thematic vehicle, there is nothing to trigger.
            if(itemStack == null) return;
            if(tArmor == null && !(vehicle instanceof ThematicVehicleEntity)) return;
            // The armor list is copied, so a confusion shuffle reorders only this tick's copy; a
            // player in a vehicle without armor gets an empty list.
            List<ThematicAbility> abilityEntries = tArmor == null ? new ArrayList<>() : new ArrayList<>(tArmor.getAbilities());
            List<VehicleAbility> vehicleEntries = new ArrayList<>();
            if (vehicle instanceof ThematicVehicleEntity thematicVehicle) {  vehicleEntries = thematicVehicle.getAbilities(); }

            // Under CONFUSION the lists are shuffled on every tick, so the ids are collected and
            // sent in a random order.
            if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) {
                Collections.shuffle(abilityEntries);
                Collections.shuffle(vehicleEntries);
            }
            ArrayList<String> abilities = new ArrayList<>();
            // Vehicle abilities take precedence: while riding a thematic vehicle, armor abilities
            // bound to the same key are ignored entirely.
            if(vehicle instanceof ThematicVehicleEntity) {
                for (VehicleAbility entry : vehicleEntries) {
                    // An ability belongs to this key when its keybind string equals the key's
                    // translation key, for example key.thematic.ability_0.
                    if (entry.getKeybind().equals(this.keyBinding.method_1431())) {
                        if (entry.getType().equals(VehicleAbility.AbilityType.HOLD)) {
                            // HOLD abilities with an empty id are left out of the report.
                            if (!entry.getId().isEmpty()) {
                                abilities.add(entry.getId());
                            }
                        }
                    }
                }
            } else {
                for (ThematicAbility entry : abilityEntries) {
                    if (entry.getKeybind().equals(this.keyBinding.method_1431())) {
                        if (entry.getType().equals(ThematicAbility.AbilityType.HOLD)) {
                            if (!entry.getId().isEmpty()) {
                                abilities.add(entry.getId());
                            }
                        }
                    }
                }
            }
            // A report goes out on every tick that has matching HOLD abilities, carrying the key's
            // current down state, so the server also receives ticks where the key is up.
            if (!abilities.isEmpty()) {
                Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(this.keyBinding.method_1434(), abilities));
            }
        });

        // press abilities: fire once per key press
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each pass consumes one queued press; a return inside the loop drops the press just
            // consumed and leaves the rest for later ticks.
            while (this.keyBinding.method_1436()) {
                class_746 clientPlayerEntity = client.field_1724;
                if (clientPlayerEntity == null) return;
                ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
                class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
                class_1297 vehicle = clientPlayerEntity.method_5854();
                // Unlike the hold listener, a missing armor stack does not stop presses here.
                if (tArmor == null && !(vehicle instanceof ThematicVehicleEntity)) return;
                List<ThematicAbility> abilityEntries = tArmor == null ? new ArrayList<>() : new ArrayList<>(tArmor.getAbilities());
                List<VehicleAbility> vehicleEntries = new ArrayList<>();
                if (vehicle instanceof ThematicVehicleEntity thematicVehicle) {  vehicleEntries = thematicVehicle.getAbilities(); }

                if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) {
                    Collections.shuffle(abilityEntries);
                    Collections.shuffle(vehicleEntries);
                }
                ArrayList<String> abilities = new ArrayList<>();
                if (vehicle instanceof ThematicVehicleEntity thematicVehicle) {
                    for (VehicleAbility entry : vehicleEntries) {
                        if (entry.getKeybind().equals(this.keyBinding.method_1431())) {
                            if (!entry.getType().equals(VehicleAbility.AbilityType.HOLD)) {
                                // Vehicle abilities with a positive cooldown on this vehicle are
                                // skipped; this path sets no cooldown of its own.
                                if (!(entry.getCooldown(thematicVehicle) > 0)) {
                                    entry.press(class_310.method_1551().field_1724, thematicVehicle);
                                    abilities.add(entry.getId());
                                }
                            }
                        }
                    }
                } else {
                    for (ThematicAbility entry : abilityEntries) {
                        if (entry.getKeybind().equals(this.keyBinding.method_1431())) {
                            if (!entry.getType().equals(ThematicAbility.AbilityType.HOLD)) {
                                if (!(entry.getCooldown(class_310.method_1551().field_1724) > 0)) {
                                    // The armor path sets a cooldown of 1 before the ability runs
                                    // locally, then queues its id for the server.
                                    entry.setCooldown(class_310.method_1551().field_1724, 1);
                                    entry.press(class_310.method_1551().field_1724, itemStack);
                                    abilities.add(entry.getId());
                                }
                            }
                        }
                    }
                }
                if (!abilities.isEmpty()) {
                    // Press reports always carry true as the pressed flag, one packet per consumed
                    // press that triggered at least one ability.
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SAbility(true, abilities));
                }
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
