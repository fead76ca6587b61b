package bond.thematic.api.abilities.press.utility.vehicle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Press ability: calls the suit's vehicle, the entity type named by the "entity" option. Only a
 * player with this ability for a vehicle's type may ride that vehicle.
 */
public class AbilityGenericVehicle extends ThematicAbility {

    public AbilityGenericVehicle(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    public class_1299<?> getVehicleEntityType() {
        // Comes from the "entity" option. The entity made from it at a press must be a
        // ThematicVehicleEntity, or the press does nothing.
        return options().entity();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // super.press runs on both sides, before the server check.
        super.press(playerEntity, armorStack);

        // Only the server spawns the vehicle.
        if (playerEntity.method_37908().field_9236) return;
        // A press while cooling down does nothing.
        if (getCooldown(playerEntity) > 0) return;

        // The new vehicle is placed ahead of the player, then drives to them and lets them in.
        if (getVehicleEntityType().method_5883(playerEntity.method_37908()) instanceof ThematicVehicleEntity vehicle
                && vehicle.callVehicleToPlayer(playerEntity)) {
            // Active while the vehicle is out; the counter keeps another call back for one
            // cooldown. When the vehicle runs dry it sets the ability inactive with a full cooldown.
            setActive(playerEntity, cooldown(playerEntity), true);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The default of 200 is both the gap between calls and the counter set by a successful
        // call.
        return new DefaultOptions.Builder()
                .cooldown(200)
                .build();
    }
}
