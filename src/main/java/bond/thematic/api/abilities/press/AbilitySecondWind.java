/*
 * Press ability that, on the server with the cooldown ready, opens an active window for the
 * duration. Each tick while active, it heals the player by the missing health divided by the
 * amplifier, so the amount healed shrinks as health fills. It calls temporarilyActive on every
 * tick and reports attack, utility and regeneration stat weights.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;

import java.util.HashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilitySecondWind extends ThematicAbility {

    public AbilitySecondWind(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236) {
            if (getCooldown(playerEntity) <= 0) {
                // True opens the active window, 12 by default; the cooldown is not started here.
                setActive(playerEntity, getId(), duration(playerEntity), true);
            }
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (isActive(playerEntity, getId())) {
            float maxHealth = playerEntity.method_6063();
            // With max health 20 and health 6, 14 is missing, so the default amplifier of 3500
            // heals 0.004 this tick.
            float missingHealth = maxHealth - playerEntity.method_6032();
            playerEntity.method_6025(missingHealth / amplifier(playerEntity));
        }
        // Called on every tick, whether the ability is active or not.
        temporarilyActive(playerEntity, this);
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        HashMap<Stat, Integer> stats = new HashMap<>();
        stats.put(Stats.ATTACK, 25);
        stats.put(Stats.UTILITY, 99);
        stats.put(Stats.REGEN, 50);
        return stats;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(12).cooldown(35).amplifier(3500).build();
    }
}
