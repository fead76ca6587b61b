/*
 * Weakens a wearer who is near kryptonite. Each server tick it looks for either kryptonite ore
 * block in a box around the wearer, and for any living server player in that box holding
 * SuitIngredients.KRYPTONITE in the main hand. Either source allows a 1-in-40 roll that applies
 * random-strength effects and STUN and shows a green "effect.kryptonite" message. Only a found ore
 * block is removed. Held kryptonite also wears down on its own 1-in-30 roll per holder per call.
 * Only range has a default here.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.item.SuitIngredients;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_5575;

public class WeaknessKryptonite extends ThematicAbility
{

    public WeaknessKryptonite(String abilityId, AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown)
    {
        super.tick(playerEntity, armorStack, tickCooldown);
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);


        // Only the server side continues past this point.
        if (playerEntity.method_37908().method_8608()) return;

        if (armor == null) return;
        if (!hasAbility(armor, this.getId())) return;

        double range = range(playerEntity);
        // The same box bounds both the block scan and the player query, so an ore block and a
        // holder count at the same reach, 6 by default.
        class_238 box = playerEntity.method_5829().method_1014(range);
        List<class_2338> positions = class_2338.method_29715(box).toList();
        class_2338 kryptBlock = null;
        // An AtomicBoolean is used because the forEach lambda below cannot assign a local
        // variable.
        AtomicBoolean isNearKryptPlayer = new AtomicBoolean(false);

        for (class_2338 pos : positions)
        {
            class_2680 state = playerEntity.method_37908().method_8320(pos);

            if (state.method_26204().equals(BlockRegistry.KRYPTONITE_ORE.block) || state.method_26204().equals(BlockRegistry.DEEPSLATE_KRYPTONITE_ORE.block))
            {
                kryptBlock = pos;
                // Only the first ore position found is kept, and only that one can be removed
                // later.
                break;
            }
        }

        // The query does not exclude the wearer, so a wearer holding kryptonite in the main hand
        // counts as a nearby holder too.
        playerEntity.method_37908()
                .method_18023(class_5575.method_31795(class_3222.class), box, class_1309::method_5805)
                .forEach((entity) ->
                {
                    class_1799 heldItem = entity.method_6118(class_1304.field_6173);
                    if (heldItem.method_7909() == SuitIngredients.KRYPTONITE) {
                        isNearKryptPlayer.set(true);

                        // Each holder rolls separately, so two holders in range each have a
                        // 1-in-30 chance to lose one point of durability.
                        if(random().nextInt(30) == 1) {
                            // The consumer receives the holder and runs only if this damage breaks
                            // the stack.
                            heldItem.method_7956(1, Objects.requireNonNull(entity), entity2 -> {
                                entity2.method_20236(entity2.method_6058());
                            });
                        }
                    }
                });

        // While stunned, the wearer neither triggers nor loses blocks, though held kryptonite
        // above still wears down.
        if (!playerEntity.method_6059(ThematicStatusEffects.STUN))
        {
            if (kryptBlock != null || isNearKryptPlayer.get()) {

                if (random().nextInt(40) == 1)
                {
                    // Duration is 0 to 99 and the first two amplifiers are 0 to 39; STUN and
                    // field_5916 use a fixed amplifier of 1.
                    int duration = random().nextInt(100);

                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, duration, random().nextInt(40)));
                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, duration, random().nextInt(40)));
                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.STUN, duration, 1));
                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, duration, 1));

                    playerEntity.method_7353(class_2561.method_43471("effect.kryptonite").method_27692(class_124.field_1060), true);
                    // A trigger caused only by a holder has no block to remove, so kryptBlock
                    // stays null and this is skipped.
                    if (kryptBlock != null) {
                        if (ThematicHelper.canGrief(playerEntity, kryptBlock, false)) {
                            playerEntity.method_37908().method_8651(kryptBlock, false, playerEntity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .range(6.0D)
                .build();
    }
}
