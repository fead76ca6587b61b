/*
 * Punishes a wearer for fire in two ways. A hit callback registered in serverEvents applies three
 * fixed-strength effects when a player with this ability takes damage carrying the
 * class_8103.field_42246 tag. Separately, tick scans the blocks around the wearer on each call.
 * When that scan finds one of two class_2246 blocks and the wearer is not already stunned, a
 * 1-in-40 roll applies random-strength effects plus STUN, shows a red "effect.fire" message and
 * may remove the found block. Range and duration come from per-player options whose defaults
 * getDefaultData supplies.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_8103;

public class WeaknessFire extends ThematicAbility
{

    public WeaknessFire(String abilityId, AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void serverEvents()
    {
        super.serverEvents();
        // The callback is registered once per call of serverEvents and then runs for every hit on
        // any entity, so the target type, damage tag and ability checks narrow it down to wearers
        // of this ability.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) ->
        {
            if (target instanceof class_1657 playerEntity)
            {
                if (source.method_48789(class_8103.field_42246))
                {
                    if (hasAbility(playerEntity, getId()))
                    {
                        // The three effects share the configured duration, default 5, and have
                        // fixed amplifiers of 50, 30 and 30.
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, this.duration(playerEntity), 50));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, this.duration(playerEntity), 30));
                        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, this.duration(playerEntity), 30));
                    }

                    // Both paths return false, so the callback's result is the same whether or not
                    // effects were applied.
                    return false;
                }
            }

            return false;
        });
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown)
    {
        super.tick(playerEntity, armorStack, tickCooldown);
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);

        // Only the server side scans and applies effects; the client returns here after
        // super.tick.
        if (playerEntity.method_37908().method_8608()) return;

        if (armor == null) return;
        if (!hasAbility(armor, this.getId())) return;

        // The player's box is grown by range on every side. With the default of 6 and a box about
        // 0.6 wide and 1.8 tall, this covers roughly 13 to 15 block positions per axis, close to
        // 3,000 block lookups per call.
        class_238 box = playerEntity.method_5829().method_1014(range(playerEntity));
        List<class_2338> positions = class_2338.method_29715(box).toList();
        class_2338 fireBlock = null;

        // The scan stops at the first match, so at most one block position is removed per trigger.
        for (class_2338 pos : positions)
        {
            class_2680 state = playerEntity.method_37908().method_8320(pos);
            if (state.method_26204().equals(class_2246.field_10164) || state.method_26204().equals(class_2246.field_10036))
            {
                fireBlock = pos;
                break;
            }
        }

        // A new trigger is refused while STUN lasts, so repeated rolls cannot stack the effects.
        if (!playerEntity.method_6059(ThematicStatusEffects.STUN) && fireBlock != null)
        {
            // nextInt(40) yields 0 to 39, so exactly one value in 40 triggers.
            if (random().nextInt(40) == 1)
            {
                // Duration is 0 to 99 and the first two amplifiers are 0 to 39, each drawn
                // independently; a duration roll of 0 gives effects of no length.
                int duration = random().nextInt(100);

                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, duration, random().nextInt(40)));
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, duration, random().nextInt(40)));
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.STUN, duration, 1));
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, duration, 1));

                playerEntity.method_7353(class_2561.method_43471("effect.fire").method_27692(class_124.field_1061), true);
                // The block is removed only when canGrief allows it at that position; the effects
                // and message are applied either way.
                if (ThematicHelper.canGrief(playerEntity, fireBlock, false))
                    playerEntity.method_37908().method_8651(fireBlock, false, playerEntity);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .duration(5)
                .range(6.0D)
                .build();
    }
}
