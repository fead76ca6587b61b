/*
 * While active, speeds up a player who is sprinting and underwater. Each tick adds 0.15 of the
 * look direction to the horizontal velocity and sets the vertical velocity to (look y + current y)
 * times 0.75.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

public class AbilityEnhancedSwimming extends ThematicAbility {
    public AbilityEnhancedSwimming(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if(isActive(playerEntity, getId())){
            double lookY = playerEntity.method_5720().field_1351;
            double lookX = playerEntity.method_5720().field_1352;
            double lookZ = playerEntity.method_5720().field_1350;

            class_243 velocity = playerEntity.method_18798();

            if (playerEntity.method_5624() && playerEntity.method_5869()) {
                // Looking straight up with a vertical speed of 0 gives 0.75. Looking level
                // multiplies the vertical speed by 0.75 each tick, so it shrinks toward zero.
                playerEntity.method_18800(velocity.field_1352 + (lookX * 0.15), (lookY + velocity.field_1351) * 0.75, velocity.field_1350 + (lookZ * 0.15));
            }
        }
    }
}
