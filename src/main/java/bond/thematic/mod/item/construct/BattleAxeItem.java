/*
 * Extends a mining construct item with three behaviors. When a class_1657 attacks, cleaveAttack
 * damages other living entities in a box around the target, then two independent random rolls may
 * add a crippling strike and a heavy strike before the parent's method_7873 runs. A shift
 * right-click through method_7884, only when world.field_9236 is false and ThematicHelper.canGrief
 * allows the clicked block, grants a defensive stance instead of the parent's handling. Blocks in
 * two tags are made suitable by method_7856 and get a 1.5x speed from method_7865. All rolls share
 * one static Random, and each effect helper pairs its status change with particles, a sound and a
 * message to the player.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.MiningConstructItem;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/**
 * BattleAxe with mining capabilities and targeted area effects
 */
public class BattleAxeItem extends MiningConstructItem {
    /**
     * Shared by every BattleAxeItem; each hit from a class_1657 draws exactly two floats from it,
     * one per chance check.
     */
    private static final Random random = new Random();

    // Battle axe configuration
    private static final int CLEAVE_RADIUS = 3;
    /**
     * Cleave damage is this factor times attackDamage, e.g. 10 attack damage gives 6 to each
     * nearby entity.
     */
    private static final float CLEAVE_DAMAGE_MULTIPLIER = 0.6F;
    /**
     * Used as the duration of both crippling effects.
     */
    private static final int CRIPPLING_DURATION = 60;
    private static final int DEFENSIVE_DURATION = 40;
    /**
     * Compared against nextFloat(), which lies in [0,1), so 0.12F fires on about 12% of player
     * hits; the heavy strike roll is separate, so both can fire on one hit (0.12 × 0.2 = 2.4%).
     */
    private static final float CRIPPLING_CHANCE = 0.12F;
    private static final float HEAVY_STRIKE_CHANCE = 0.2F;

    /**
     * The combat values pass through unchanged; only the final mining multiplier is fixed by this
     * class.
     */
    public BattleAxeItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability,
                         float attackDamage, float attackSpeed, float knockback) {
        // Mining speed multiplier
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback, 5.0f);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Attackers that are not class_1657 skip the cleave and both rolls and get only the
        // parent's behavior; the pattern binding gives the helpers a typed player.
        if (!(attacker instanceof class_1657 player)) {
            return super.method_7873(stack, target, attacker);
        }

        // Cleave attack - hit multiple entities
        cleaveAttack(player, target, stack);

        // Special effects based on random chance
        if (random.nextFloat() < CRIPPLING_CHANCE) {
            // Crippling strike - reduces target's movement and attack damage
            applyCripplingStrike(target, attacker);
        }

        // Rolled after the crippling check, so a crippled target can also take the heavy strike on
        // the same hit.
        if (random.nextFloat() < HEAVY_STRIKE_CHANCE) {
            // Heavy strike - additional damage
            applyHeavyStrike(target, player);
        }

        // The parent runs last, after cleave damage and any extra effects are already applied.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // The player may be null, which the check below handles before anything uses it.
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // Both conditions must hold; otherwise control falls through to the parent's method_7884.
        if (!world.field_9236 && player != null) {
            class_2680 targetBlock = world.method_8320(pos);

            // Handle defensive stance (shift + right-click)
            if (player.method_5715() && ThematicHelper.canGrief(player, pos, true)) {
                // canGrief is evaluated at the clicked block's position, not at the player's.
                activateDefensiveStance(player);
                // Returning field_5812 here skips the parent's method_7884, so the stance replaces
                // the normal block interaction for this use.
                return class_1269.field_5812;
            }
        }

        // Reached without shift, when world.field_9236 is true, with no player, or when canGrief
        // refuses.
        return super.method_7884(context);
    }

    /**
     * Kept in step with method_7865 below: the same two tags are accepted here and sped up there.
     */
    @Override
    public boolean method_7856(class_2680 state) {
        // Also suitable for the two extra block tags below
        return state.method_26164(class_3481.field_15475) ||
                state.method_26164(class_3481.field_15471) ||
                super.method_7856(state);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // More effective on certain materials
        if (state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_15471)) {
            // Scales whatever the parent reports, e.g. a parent value of 5.0 becomes 7.5 on blocks
            // with either tag.
            return super.method_7865(stack, state) * 1.5f;
        }
        return super.method_7865(stack, state);
    }

    /**
     * Perform a cleave attack hitting multiple entities
     */
    private void cleaveAttack(class_1657 player, class_1309 target, class_1799 stack) {
        class_1937 world = player.method_37908();
        // Grows the target's bounding box by CLEAVE_RADIUS (3) on every axis, so the search is a
        // box around the target rather than around the player.
        class_238 area = target.method_5829().method_1014(CLEAVE_RADIUS);
        // Excludes the player and the primary target, so the target is not hit a second time by
        // the cleave, and keeps only entities for which method_5805 holds.
        List<class_1309> entities = world.method_8390(class_1309.class, area,
                entity -> entity != player && entity != target && entity.method_5805());

        // Calculate cleave damage
        float cleaveDamage = this.attackDamage * CLEAVE_DAMAGE_MULTIPLIER;

        // Apply damage to all entities in range
        for (class_1309 entity : entities) {
            // Each entity's own block position is checked; entities refused here take no damage
            // but still count as found for the durability charge below.
            if (ThematicHelper.canGrief(player, entity.method_24515(), true)) {
                // Uses a damage source built from the player through method_48802, with
                // cleaveDamage as the amount.
                entity.method_5643(entity.method_48923().method_48802(player), cleaveDamage);

                // Apply visual effect
                if (world instanceof class_3218 serverWorld) {
                    // Five particles one block above the entity's position, spread 0.3 on each
                    // axis.
                    serverWorld.method_14199(class_2398.field_11227, entity.method_23317(),
                            entity.method_23318() + 1.0, entity.method_23321(),
                            5, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }

        // Charges one durability point per cleave, not per entity, and only when at least one
        // candidate was found, e.g. three nearby mobs still cost 1.
        if (!entities.isEmpty()) {
            // Apply durability cost for the cleave attack
            stack.method_7956(1, player, p -> p.method_20235(class_1304.field_6173));
        }
    }

    /**
     * Apply crippling strike effect - reduces target's movement and attack damage
     */
    private void applyCripplingStrike(class_1309 target, class_1309 attacker) {
        // Slowness effect
        target.method_6092(new class_1293(class_1294.field_5909,
                CRIPPLING_DURATION, 2));

        // Weakness effect
        target.method_6092(new class_1293(class_1294.field_5911,
                CRIPPLING_DURATION, 1));

        // Visual effect
        if (target.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_23114, target.method_23317(),
                    target.method_23318() + 1.0, target.method_23321(),
                    10, 0.5, 0.5, 0.5, 0.1);
        }

        // Sound effect
        target.method_37908().method_43128(null, target.method_23317(),
                target.method_23318(), target.method_23321(),
                class_3417.field_14742, class_3419.field_15248,
                1.0f, 0.8f);

        // The helper accepts any class_1309 attacker, but only a class_1657 gets the message.
        if (attacker instanceof class_1657 player) {
            player.method_7353(class_2561.method_43470("Crippling Strike!")
                    .method_27692(class_124.field_1064), true);
        }
    }

    /**
     * Apply heavy strike effect - additional damage
     */
    private void applyHeavyStrike(class_1309 target, class_1657 player) {
        // Additional damage (about 50% of base damage)
        float bonusDamage = this.attackDamage * 0.5F;
        // Bonus damage is half the item's attack damage, e.g. 10 gives 5, and uses a player attack
        // source. The hit just taken left the target immune, so that is lifted first.
        target.field_6008 = 0;
        target.method_5643(target.method_48923().method_48802(player), bonusDamage);

        // Visual effect
        if (target.method_37908() instanceof class_3218 serverWorld) {
            // Fifteen spread particles plus one almost centered particle, both one block above the
            // target's position.
            serverWorld.method_14199(class_2398.field_11205, target.method_23317(),
                    target.method_23318() + 1.0, target.method_23321(),
                    15, 0.5, 0.5, 0.5, 0.2);

            // Impact effect
            serverWorld.method_14199(class_2398.field_11236, target.method_23317(),
                    target.method_23318() + 1.0, target.method_23321(),
                    1, 0.1, 0.1, 0.1, 0);
        }

        // Sound effect
        target.method_37908().method_43128(null, target.method_23317(),
                target.method_23318(), target.method_23321(),
                class_3417.field_15016, class_3419.field_15248, 1.0f, 0.9f);

        player.method_7353(class_2561.method_43470("Heavy Strike!")
                .method_27695(class_124.field_1061, class_124.field_1067), true);
    }

    /**
     * Activate defensive stance - damage resistance and absorption
     */
    private void activateDefensiveStance(class_1657 player) {
        // Apply temporary effects for defense
        player.method_6092(new class_1293(class_1294.field_5907,
                DEFENSIVE_DURATION, 1));

        // Third argument 0 here versus 1 for the first effect; both last DEFENSIVE_DURATION.
        player.method_6092(new class_1293(class_1294.field_5898,
                DEFENSIVE_DURATION, 0));

        // Visual effect
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11220, player.method_23317(),
                    player.method_23318() + 1.0, player.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.1);
        }

        // Sound effect
        player.method_37908().method_43128(null, player.method_23317(),
                player.method_23318(), player.method_23321(),
                class_3417.field_14931, class_3419.field_15248,
                0.5f, 1.2f);

        player.method_7353(class_2561.method_43470("Defensive Stance Activated!")
                .method_27692(class_124.field_1060), true);
    }
}
