/*
 * Throws the player along their facing direction, then damages each entity that
 * ThematicAbility.aoeTargets returns for the opponent vector and pushes it by that same vector.
 * Finally it adds the cooldown for abilityID.
 */
package bond.thematic.api.registries.armors.ability.effect;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;

public class ChargeEffect {

    public static void effect(class_1657 playerEntity, String abilityID, int cooldown, float x, float y, float z, float opponentX, float opponentY, float opponentZ, float damage) {

        // Only the horizontal parts of the look vector are scaled, so y and opponentY are flat
        // vertical additions. For example, facing straight along +X with x=2 adds 2 to the X
        // velocity.
        double directionX = playerEntity.method_5720().field_1352;
        double directionZ = playerEntity.method_5720().field_1350;

        playerEntity.method_18799(playerEntity.method_18798().method_1031(directionX * x, y, directionZ * z));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        ThematicAbility.aoeTargets(playerEntity, directionX * opponentX, opponentY, directionZ * opponentZ).forEach(entity ->{
            entity.method_5643(entity.method_48923().method_48802(playerEntity), damage);
            entity.method_18799(entity.method_18798().method_1031(directionX * opponentX,opponentY,directionZ * opponentZ));
            entity.field_6007 = true;
            entity.field_6037 = true;
        });

        ThematicAbility.incrementCooldown(playerEntity, cooldown, abilityID);
    }
}
