/*
 * Matches incoming damage by comparing the source by reference with the one returned by
 * method_48831 of the target's own damage sources. On a match, a wearer of this ability gets
 * field_5911, field_5909 and field_5916 for the configured duration, default 5, with amplifiers
 * 50, 30 and 30.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

public class WeaknessPoison extends ThematicAbility
{

    public WeaknessPoison(String abilityId, AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void serverEvents()
    {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
        {
            if (target instanceof class_1657 playerEntity)
            {
                // With reference equality, only that exact source instance matches; a separately
                // built source of the same type does not.
                if(source == playerEntity.method_48923().method_48831())
                {

                    if (hasAbility(playerEntity, getId()))
                    {
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, this.duration(playerEntity), 50));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, this.duration(playerEntity), 30));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, this.duration(playerEntity), 30));
                    }

                    // The callback result is false on every path.
                    return false;
                }
            }

            return false;
        });
    }


    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .duration(5)
                .build();
    }
}
