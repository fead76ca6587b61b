/*
 * Press ability that runs only where the world's client flag is false and only when the cooldown
 * is ready. It picks a target within the player's range, gives it the DISABLE effect for the
 * duration at strength getLevel(), hits it with a player-attack damage source and then starts the
 * cooldown.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityPressurePoints extends ThematicAbility{

    public AbilityPressurePoints(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236) {
            if (getCooldown(playerEntity) <= 0) {
                // The same range value is passed for all three distance arguments.
                class_1309 target = selectTarget(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity), true);
                // With no target in range nothing happens and the cooldown is not started, so the
                // player can press again at once.
                if (target != null) {
                    // The strength is getLevel(), not the player's amplifier value.
                    target.method_6092(new class_1293(ThematicStatusEffects.DISABLE, duration(playerEntity), getLevel()));
                    // The damage value, 20.0 by default, is narrowed from double to float.
                    target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                    setActive(playerEntity, getId(), cooldown(playerEntity), false);
                }
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(7).cooldown(40).damage(20.0).range(8.0D).build();
    }
}
