/*
 * Every tick while the player has the ability, applies a fresh class_1293 of
 * ThematicStatusEffects.field_5905 with duration 120, amplifier 0 and both flags false. Because it
 * is reapplied each tick, the effect does not run out while the ability holds.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityGhostly extends AbilityPassive {
    public AbilityGhostly(String abilityId) {
        super(abilityId);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (hasAbility(playerEntity, getId())) {
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, 120, 0, false, false));
        }
    }
}
