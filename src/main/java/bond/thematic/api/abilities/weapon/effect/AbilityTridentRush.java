/*
 * Lets a player holding an AquamanTrident rush forward, hitting and flinging everything in range
 * on each tick of a short active window. press, run only where field_9236 is false and only with
 * the counter at or below 0, marks the ability active for duration(playerEntity). tick skips the
 * base tick and uses getCooldown as one counter for both phases. While active and above 0, it hits
 * targets and counts down. At 0, it ends the active phase with cooldown(playerEntity), and while
 * inactive it keeps counting down.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.AquamanTrident;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityTridentRush extends ThematicAbility {
    public AbilityTridentRush(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        class_1799 weapon = playerEntity.method_31548().method_7391();
        if(!(weapon.method_7909() instanceof AquamanTrident)) {
            return;
        }

        if(playerEntity.method_37908().field_9236) return;

        if (getCooldown(playerEntity) <= 0) {
            ThematicAbility.setActive(playerEntity, getId(), duration(playerEntity), true);
        }

    }


    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if(playerEntity.method_37908().field_9236) return;

        if(ThematicAbility.isActive(playerEntity, getId())) {
            if(getCooldown(playerEntity) <= 0) {
                ThematicAbility.setActive(playerEntity, getId(), cooldown(playerEntity), false);
            }
            else {
                // Runs on each active tick before the hits. If the counter stands at 2, targets
                // are hit on two ticks, and the phase ends on the tick it reads 0.
                playerEntity.method_23667(playerEntity.method_6058(), true);
                aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> {
                    // damage(playerEntity) and range(playerEntity) default to 2 and 6.0 in
                    // getDefaultData.
                    entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                    entity.method_6092(new class_1293(ThematicStatusEffects.BLEED, 30, 10));
                    // The entity is given the player's look vector scaled by (0.5, 1.25, 0.5),
                    // which is (0, 0, 0.5) when looking along +Z. Unlike the hurricane bow, the
                    // entity's current motion is not added in.
                    entity.method_18799(playerEntity.method_5720().method_18805(0.5, 1.25, 0.5));
                    entity.field_6007 = true;
                    entity.field_6037 = true;
                });
                decrementCooldown(playerEntity);
            }
        } else {
            decrementCooldown(playerEntity);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // This checks the class_1304.field_6173 slot, while press reads the method_7391 stack.
        class_1799 weapon = livingEntity.method_6118(class_1304.field_6173);
        if(!(weapon.method_7909() instanceof AquamanTrident)) {
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(2)
                .cooldown(25)
                .damage(2)
                .range(6.0D)
                .build();
    }
}
