/*
 * Registers a hit callback for players who have this ability. When such a player takes damage
 * whose type is ThematicDamageSource.MAGIC, it applies field_5911, field_5909 and field_5916 for
 * the configured duration, default 5, with amplifiers 50, 30 and 30. Both paths return false.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

public class WeaknessMagic extends ThematicAbility
{

    public WeaknessMagic(String abilityId, AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void serverEvents()
    {
        super.serverEvents();
        // Runs for every hit on any entity; the target, damage type and ability checks narrow it
        // to wearers struck by MAGIC.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
        {
            if (target instanceof class_1657 playerEntity)
            {
                if(source.method_49708(ThematicDamageSource.MAGIC))
                {

                    // Damage of that type to a player without the ability passes through with no
                    // effects added.
                    if (hasAbility(playerEntity, getId()))
                    {
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, this.duration(playerEntity), 50));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, this.duration(playerEntity), 30));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, this.duration(playerEntity), 30));
                    }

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
