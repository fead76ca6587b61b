/*
 * Each tick while the player has the ability, collects field_6046 entities passing both
 * method_5805 and method_5709 inside the player's bounding box grown by 6.5 on every side, and
 * pushes each one directly away from the player.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityCreeperRepellent extends ThematicAbility {
    public AbilityCreeperRepellent(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (hasAbility(playerEntity, getId())) {
            var entityList = playerEntity.method_37908().method_18023(class_1299.field_6046, playerEntity.method_5829().method_1014(6.5D), entity -> entity.method_5805() && entity.method_5709());

            for (class_1548 creeperEntity : entityList) {
                // The creeper's two rotation values are set to the negated values of the player's.
                creeperEntity.method_36456(-playerEntity.method_36454());
                creeperEntity.method_36457(-playerEntity.method_36455());
                // The velocity is the unit vector from the player to the creeper scaled by 0.25,
                // so its size ignores distance: a creeper 3 blocks due east and one 6 blocks due
                // east both get (0.25, 0, 0).
                creeperEntity.method_18799(creeperEntity.method_19538().method_1020(playerEntity.method_19538()).method_1029().method_1021(.25));
                creeperEntity.field_6007 = true;
                creeperEntity.field_6037 = true;
            }
        }
    }
}
