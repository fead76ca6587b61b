/*
 * A press ability that acts on the server when off cooldown. It picks one living target within
 * range on each axis, turns the player toward it, deals the configured damage as a player attack,
 * and cripples the target. The player also gets field_5924 for a quarter of the duration. With no
 * target found, it still starts a shortened cooldown.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityBite extends ThematicAbility
{

    public AbilityBite(String abilityId, AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack)
    {
        super.press(playerEntity, armorStack);

        // super.press runs on both sides; only the server does the targeting and damage.
        if ((this.getCooldown(playerEntity) <= 0 && !playerEntity.method_37908().field_9236))
        {
            class_1309 closest = selectTarget(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity), false);

            if (closest != null)
            {
                ThematicAbility.setActive(playerEntity, this.getId(), cooldown(playerEntity), false);
                // The look point is the target position from method_33571 lowered by a random 1.2
                // to 1.8.
                float y = random().nextFloat(1.2F, 1.8F);
                playerEntity.method_5702(closest.method_5671().method_9219(), closest.method_33571().method_1023(0.0D, y, 0.0D));
                closest.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float)this.damage(playerEntity));
                closest.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, this.duration(playerEntity), this.amplifier(playerEntity), false, false, true));
                // This is integer division: a duration of 60 gives 15, and anything below 4 gives
                // 0.
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5924, (this.duration(playerEntity) / 4), this.amplifier(playerEntity), false, false, true));
            }
            else{
                // A miss costs a quarter of the cooldown, truncated: 22 gives 5.5, cast to 5.
                ThematicAbility.setActive(playerEntity, this.getId(), (int)(cooldown(playerEntity) * 0.25f), false);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .duration(3)
                .cooldown(22)
                .damage(40)
                .amplifier(3)
                .range(8.0D)
                .build();

    }
}
