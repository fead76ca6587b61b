/*
 * Implements a dual-blade melee item with two mechanics. Right-click, when off cooldown, runs a
 * server-side area attack that damages, weakens and knocks back nearby living entities, then puts
 * the item on a 200-tick cooldown and costs 3 durability. Each melee hit by a player feeds a combo
 * counter kept in the stack's NBT under LastHitTime and CurrentCombo. Hits less than 40 ticks
 * apart raise the counter, up to 4, and deal scaled bonus damage, while the per-tick inventory
 * hook drops an expired combo back to 1 while the item is held. Hits also have a 30% chance to add
 * a short weakness effect.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BladeConstructItem;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class DualSwordItem extends BladeConstructItem {
    private static final int WHIRLWIND_COOLDOWN = 200; // 10 seconds
    private static final float WHIRLWIND_RADIUS = 4.0f;
    private static final float WHIRLWIND_DAMAGE = 6.0f;
    private static final int COMBO_WINDOW = 40; // 2 seconds
    /**
     * Upper bound for CurrentCombo; further hits inside the window keep it at 4, so the bonus
     * stops growing there.
     */
    private static final int MAX_COMBO = 4;
    /**
     * Bonus per combo level as a fraction of attackDamage, for example attackDamage 8 at combo 3
     * gives 8 × 3 × 0.15 = 3.6 extra damage.
     */
    private static final float COMBO_DAMAGE_MULTIPLIER = 0.15f;

    /**
     * One generator is shared by every instance and only drives the 30% weakness roll in the hit
     * handler.
     */
    private static final Random random = new Random();

    public DualSwordItem(FabricItemSettings settings, class_2960 itemTexture, int energyUsage, int maxDamage, float attackDamage, float speed, float knockback) {
        super(settings, itemTexture, energyUsage, maxDamage, attackDamage, speed, knockback);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The cooldown is checked before anything else, so a right-click during the 200 ticks
        // returns the stack with a failing result and never reaches the attack, durability or
        // whirlwind sound.
        if (user.method_7357().method_7904(this)) {
            // Play cooldown sound on the client
            if (world.field_9236) {
                user.method_5783(class_3417.field_14914, 0.5f, 1.2f);
            }

            return class_1271.method_22431(stack);
        }

        // Cooldown, damage and durability are applied only on the server; the client skips them
        // but still plays the sound and returns success below.
        if (!world.field_9236) {
            // Set cooldown
            user.method_7357().method_7906(this, WHIRLWIND_COOLDOWN);

            // Perform whirlwind attack
            performWhirlwindAttack(world, user);

            // Trigger durability usage
            stack.method_7956(3, user, (e) -> {
                // Reports the breaking hand if the 3 durability points used up the item.
                e.method_20236(hand);
            });
        }

        // Play whirlwind sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 1.0f, 0.8f);

        // Both sides return success here, the server after the attack and the client without it.
        return class_1271.method_22427(stack);
    }

    private void performWhirlwindAttack(class_1937 world, class_1657 player) {
        // The box grows 4 blocks on each horizontal side but only 0.5 up and down, so targets well
        // above or below the player are never gathered.
        class_238 attackBox = player.method_5829().method_1009(WHIRLWIND_RADIUS, 0.5, WHIRLWIND_RADIUS);
        // The squared-distance test against 4 × 4 = 16 trims the square box to a circle, so an
        // entity at a box corner, about 5.7 blocks away horizontally, is left out.
        List<class_1309> targets = world.method_8390(class_1309.class, attackBox,
                entity -> entity != player && entity.method_5805() && !entity.method_5655() &&
                        player.method_5858(entity) <= (WHIRLWIND_RADIUS * WHIRLWIND_RADIUS));

        for (class_1309 target : targets) {
            // Deal damage
            target.method_5643(player.method_48923().method_48802(player), WHIRLWIND_DAMAGE);

            // Apply weakness
            target.method_6092(new class_1293(class_1294.field_5909, 60, 0));

            // Knockback away from player
            class_243 knockbackDirection = target.method_19538().method_1020(player.method_19538()).method_1029();
            // The direction is normalised before scaling, so every target gets the same 0.5
            // horizontal push and 0.2 upward lift whatever its distance.
            target.method_5762(knockbackDirection.field_1352 * 0.5, 0.2, knockbackDirection.field_1350 * 0.5);
            // Flags the target's velocity as changed so the new motion set above reaches clients.
            target.field_6037 = true;
        }

        // Spawn particles
        if (world instanceof class_3218 serverWorld) {
            // 36 steps of 10 degrees make one full ring of radius 2.5 at one block above the
            // player's feet.
            for (int i = 0; i < 36; i++) {
                double angle = Math.toRadians(i * 10);
                double x = player.method_23317() + Math.cos(angle) * 2.5;
                double z = player.method_23321() + Math.sin(angle) * 2.5;

                serverWorld.method_14199(class_2398.field_11227, x, player.method_23318() + 1.0, z,
                        1, 0, 0, 0, 0);
                serverWorld.method_14199(class_2398.field_11205, x, player.method_23318() + 1.0, z,
                        3, 0.1, 0.1, 0.1, 0.2);
            }
        }

        // Send message to player
        player.method_7353(class_2561.method_43470("Whirlwind Strike!"), true);
    }

    /**
     * Combo and weakness logic run only when a player is the attacker; the result always comes
     * from the base class.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player) {
            // Combo system
            handleComboSystem(stack, player, target);

            // Chance to apply weakness
            if (random.nextFloat() < 0.3f) {
                // Unlike the whirlwind, this effect is added with the attacker given as its
                // source.
                target.method_37222(new class_1293(class_1294.field_5909, 60, 0), attacker);

                // Visual feedback
                if (target.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11209,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                            10, 0.1, 0.1, 0.1, 0.2);
                }
                // The sound call runs on whichever side this handler runs on, not just the server.
                target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15115, class_3419.field_15248, 0.3f, 1.5f);
            }
        }

        return super.method_7873(stack, target, attacker);
    }

    /**
     * Reads both tags from the stack; a fresh stack has neither, so both read as 0 and the first
     * hit always lands outside the window.
     */
    private void handleComboSystem(class_1799 stack, class_1657 player, class_1309 target) {
        class_1937 world = player.method_37908();
        long lastHitTime = stack.method_7948().method_10537("LastHitTime");
        int currentCombo = stack.method_7948().method_10550("CurrentCombo");

        // Check if within combo window
        if (world.method_8510() - lastHitTime < COMBO_WINDOW) {
            // Repeated hits inside the window step the counter 1, 2, 3, 4, 4; the first bonus
            // comes on the second hit, at combo 2.
            currentCombo = Math.min(currentCombo + 1, MAX_COMBO);

            // Apply combo damage
            float bonusDamage = this.attackDamage * currentCombo * COMBO_DAMAGE_MULTIPLIER;
            // currentCombo is at least 1 here, so the bonus is positive exactly when attackDamage
            // is positive.
            if (bonusDamage > 0) {
                // The hit just taken left the target immune, so that is lifted first.
                target.field_6008 = 0;
                target.method_5643(player.method_48923().method_48802(player), bonusDamage);

                // Visual feedback based on combo level
                if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                    // Particle count grows with the combo, from 10 at combo 2 to 20 at combo 4.
                    serverWorld.method_14199(class_2398.field_11205,
                            target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                            currentCombo * 5, 0.2, 0.2, 0.2, 0.1);
                }

                // Sound feedback
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15016, class_3419.field_15248, 0.5f, 0.8f + currentCombo * 0.1f);

                // Notify player of combo
                if (currentCombo >= 3) {
                    // Combo 3 shows "Combo x3", combo 4 shows "MAX COMBO!"; combo 2 shows nothing.
                    String comboMessage = currentCombo == MAX_COMBO ? "MAX COMBO!" : "Combo x" + currentCombo;
                    player.method_7353(class_2561.method_43470(comboMessage), true);
                }
            }
        } else {
            // A hit 40 or more ticks after the last one restarts at 1 and deals no bonus.
            currentCombo = 1;
        }

        // Both tags are written on every hit, so the 40-tick window always runs from the latest
        // hit.
        stack.method_7948().method_10544("LastHitTime", world.method_8510());
        stack.method_7948().method_10569("CurrentCombo", currentCombo);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The base tick runs first, on both sides and whether or not the item is held.
        super.method_7888(stack, world, entity, slot, selected);

        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            // Reset combo if expired
            long lastHitTime = stack.method_7948().method_10537("LastHitTime");
            int currentCombo = stack.method_7948().method_10550("CurrentCombo");

            // Uses >= 40 where the hit handler uses < 40, so a given gap is never counted as both
            // live and expired, for example a last hit at tick 1000 resets here from tick 1040 on.
            if (currentCombo > 1 && (world.method_8510() - lastHitTime) >= COMBO_WINDOW) {
                stack.method_7948().method_10569("CurrentCombo", 1);

                // Visual indicator that combo reset
                if (currentCombo >= 3) {
                    // Only a combo that had reached 3 tells the player it was lost.
                    player.method_7353(class_2561.method_43470("Combo Reset"), true);
                }
            }
        }
    }

    @Override
    public class_3414 getSoundEvent() {
        return class_3417.field_14698;
    }
}
