/*
 * Press ability that, once the cooldown has run out, gives the player a status effect whose length
 * and strength come from the player's duration and amplifier values, then starts the cooldown. It
 * also reports a defense stat weight and its default options.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import java.util.HashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityHealingFactor extends ThematicAbility {

    public AbilityHealingFactor(String abilityName) {
        super(abilityName, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The check runs after super.press, so a press during cooldown does only what the base
        // press does.
        if (getCooldown(playerEntity) <= 0) {
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5924, duration(playerEntity), amplifier(playerEntity)));
            // Passes the cooldown length with false, the form used elsewhere to start the
            // cooldown, not the true form that opens an active window.
            setActive(playerEntity, cooldown(playerEntity),false);
        }
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        HashMap<Stat, Integer> stats = new HashMap<>();
        stats.put(Stats.DEFENSE, 30);
        return stats;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(12).cooldown(40).amplifier(2).build();
    }
}
