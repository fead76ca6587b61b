package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.BladeConstructItem;

import java.util.Comparator;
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
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector3f;

/**
 * Blade weapon with targeted lunge and a hit combo that builds up bleeding
 */
public class BladeItem extends BladeConstructItem {
    // Bleeding effect configuration
    private static final float BLEED_BASE_CHANCE = 0.5F; // 50% base chance
    /**
     * The chance rises by 0.1 per hit beyond the first, reaching 0.9 at the 5 hit cap.
     */
    private static final float BLEED_CHANCE_INCREASE = 0.1F; // Each consecutive hit increases the chance by 10%
    private static final int BLEED_DURATION_BASE = 100; // Base duration in ticks (5 seconds)
    /**
     * At the 5 hit cap the duration is 100 plus 4 times 20, i.e. 180 ticks.
     */
    private static final int BLEED_DURATION_INCREASE = 20; // Each consecutive hit increases duration by 1 second

    // Lunge attack configuration
    private static final float LUNGE_THRUST_POWER = 0.8F;
    private static final float LUNGE_RANGE = 8.0F; // Maximum range to find targets
    /**
     * The cooldown is only applied when a target was found, so failed lunges can be retried at
     * once.
     */
    private static final int LUNGE_COOLDOWN = 80; // 4 seconds cooldown

    // Combo system - track consecutive hits
    private static final int CONSECUTIVE_HIT_WINDOW = 60; // 3 seconds window to maintain combo
    /**
     * Capping hits also caps the bleed chance below 1 and the combo particle counts.
     */
    private static final int MAX_CONSECUTIVE_HITS = 5; // Maximum 5 consecutive hits

    private static final Random random = new Random();

    public BladeItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability,
                     float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Check if player is on cooldown
        if (user.method_7357().method_7904(this)) {
            // While on cooldown the client plays a failure sound and the use is passed through.
            if (world.field_9236) {
                // Play "failed" sound for client
                user.method_5783(class_3417.field_14914, 0.5F, 1.2F);
            }
            return class_1271.method_22431(stack);
        }

        // Find nearest target
        class_1309 target = findNearestTarget(world, user);

        // Cooldown and sound run on both sides so client and server agree; the movement itself
        // runs only on the server.
        if (target != null) {
            // Apply cooldown
            user.method_7357().method_7906(this, LUNGE_COOLDOWN);

            if (!world.field_9236) {
                // Execute targeted lunge
                executeTargetedLunge(world, user, target);
            }

            // Play attack sound with raised pitch
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14706, class_3419.field_15248, 0.8F, 1.4F);

            return class_1271.method_22427(stack);
        } else {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("No target in range"), true);
            }
            return class_1271.method_22431(stack);
        }
    }

    /**
     * Find the nearest valid target to lunge toward
     */
    private class_1309 findNearestTarget(class_1937 world, class_1657 player) {
        // Get entities in a box around the player
        class_238 searchBox = player.method_5829().method_1009(LUNGE_RANGE, 4.0, LUNGE_RANGE);
        // Candidates must be alive, not spectators and in the player's line of sight; the box
        // reaches 8 blocks sideways but only 4 vertically.
        List<class_1309> potentialTargets = world.method_8390(class_1309.class, searchBox,
                entity -> entity != player && entity.method_5805() && !entity.method_5655()
                        && player.method_6057(entity));

        // Returning null here makes the caller report that no target is in range.
        if (potentialTargets.isEmpty()) {
            return null;
        }

        // Find the nearest target
        return potentialTargets.stream()
                .min(Comparator.comparingDouble(player::method_5858))
                .orElse(null);
    }

    /**
     * Execute a lunge toward a specific target
     */
    private void executeTargetedLunge(class_1937 world, class_1657 player, class_1309 target) {
        // Calculate direction to target
        class_243 playerPos = player.method_19538();
        class_243 targetPos = target.method_19538();
        // Normalized direction, so thrust is independent of distance; only its horizontal parts
        // are used.
        class_243 direction = targetPos.method_1020(playerPos).method_1029();

        // Distance is measured between feet positions, not eye positions.
        double distance = playerPos.method_1022(targetPos);

        // Velocity is added, not set, so existing motion carries into the lunge.
        player.method_5762(
                direction.field_1352 * LUNGE_THRUST_POWER,
                0.2, // Slight upward component
                direction.field_1350 * LUNGE_THRUST_POWER
        );

        // Force player to move immediately
        player.field_6037 = true;

        // Speed boost effect for a short duration
        player.method_6092(new class_1293(class_1294.field_5904,
                30, 1, false, false, true));

        // Particle effect - blood trail
        if (world instanceof class_3218 serverWorld) {
            // Create red particle (crimson color for blood)
            class_2394 redParticle = new class_2390(
                    new Vector3f(0.8f, 0.0f, 0.0f), 1.0f);

            // Trail between player and target
            class_243 particleVector = direction.method_1021(Math.min(distance * 0.8, 8.0));
            // The trail uses half block steps; a 10 block distance gives an 8 block trail of 16
            // particles.
            class_243 step = particleVector.method_1029().method_1021(0.5);
            // The trail starts one block above the player's feet.
            class_243 currentPos = playerPos.method_1031(0, 1.0, 0);

            // Trail from player to target (limited to a visible range)
            int steps = (int)(particleVector.method_1033() / step.method_1033());
            // At most 16 particles, since the trail length is capped at 8 blocks.
            for (int i = 0; i < steps; i++) {
                currentPos = currentPos.method_1019(step);
                serverWorld.method_14199(redParticle, currentPos.field_1352, currentPos.field_1351,
                        currentPos.field_1350, 1, 0.1, 0.1, 0.1, 0);
            }
        }

        // Visual feedback to player
        player.method_7353(class_2561.method_43470("Lunged toward target!"), true);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Combo state lives on the item stack, so it follows the weapon rather than the player.
        if (attacker instanceof class_1657 player) {
            // Track consecutive hits using NBT
            class_2487 nbt = stack.method_7948();
            // Missing keys read as 0, so a fresh stack starts with no combo and a last hit time of
            // 0.
            int consecutiveHits = nbt.method_10550("ConsecutiveHits");
            long lastHitTime = nbt.method_10537("LastHitTime");
            class_1937 world = attacker.method_37908();

            // Check if the hit is within the combo window
            if (world.method_8510() - lastHitTime > CONSECUTIVE_HIT_WINDOW) {
                // Reset combo if too much time has passed
                consecutiveHits = 0;
            }

            // Increment hit counter (up to max)
            consecutiveHits = Math.min(consecutiveHits + 1, MAX_CONSECUTIVE_HITS);

            // Update NBT with new values
            nbt.method_10569("ConsecutiveHits", consecutiveHits);
            // Stored as world time so the window check and the inventory tick use the same clock.
            nbt.method_10544("LastHitTime", world.method_8510());

            // Apply bleeding effect with increasing chance based on consecutive hits
            float bleedChance = BLEED_BASE_CHANCE + (BLEED_CHANCE_INCREASE * Math.max(0, consecutiveHits - 1));

            // At the first hit the chance is 0.5; at the third it is 0.7.
            if (random.nextFloat() < bleedChance) {
                // Increase duration based on consecutive hits
                int bleedDuration = BLEED_DURATION_BASE + (BLEED_DURATION_INCREASE * Math.max(0, consecutiveHits - 1));

                // Apply bleeding effects
                target.method_37222(new class_1293(class_1294.field_5909, bleedDuration, 1), attacker);
                // The bleed lasts half as long as the slowness, e.g. 50 ticks on a first hit.
                target.method_37222(new class_1293(ThematicStatusEffects.BLEED, bleedDuration / 2, 0), attacker);

                // Blood effect
                if (target.method_37908() instanceof class_3218 serverWorld) {
                    // Base blood particle - crimson color
                    class_2394 redParticle = new class_2390(
                            new Vector3f(0.8f, 0.0f, 0.0f), 1.0f);

                    // The blood burst size stays fixed; only the second particle type scales with
                    // the combo.
                    int bloodCount = 20; // Base
                    serverWorld.method_14199(redParticle, target.method_23317(),
                            target.method_23318() + 1.0, target.method_23321(),
                            bloodCount, 0.3, 0.5, 0.3, 0.1);

                    // More of these particles on higher combos
                    serverWorld.method_14199(class_2398.field_11209, target.method_23317(),
                            target.method_23318() + 1.0, target.method_23321(),
                            consecutiveHits * 2, 0.1, 0.5, 0.1, 0.05);
                }

                // Blood sound
                target.method_37908().method_43128(null, target.method_23317(),
                        target.method_23318(), target.method_23321(),
                        class_3417.field_14940, class_3419.field_15248,
                        0.5f, 1.5f);

                // Feedback with combo information
                if (consecutiveHits >= 2) {
                    String bleedMessage = "Bleeding inflicted";
                    // Two hits give a plain message and three or more add the count, e.g.
                    // "Bleeding inflicted (x4)".
                    if (consecutiveHits >= 3) {
                        bleedMessage += " (x" + consecutiveHits + ")";
                    }
                    player.method_7353(class_2561.method_43470(bleedMessage), true);
                }
            }

            // Additional visual feedback based on combo count
            if (consecutiveHits > 1 && target.method_37908() instanceof class_3218 serverWorld) {
                // Create a combo effect that intensifies with more hits
                serverWorld.method_14199(class_2398.field_11205, target.method_23317(),
                        target.method_23318() + 1.0, target.method_23321(),
                        consecutiveHits * 3, 0.2, 0.5, 0.2, 0.1);

                // Play subtle sound indicating good combo
                float pitch = 1.0f + (consecutiveHits * 0.1f);
                // Pitch rises 0.1 per hit, reaching 1.5 at the 5 hit cap, so the 2.0 limit is
                // never reached.
                target.method_37908().method_43128(null, target.method_23317(),
                        target.method_23318(), target.method_23321(),
                        class_3417.field_14706, class_3419.field_15248,
                        0.5f, Math.min(pitch, 2.0f));
            }
        }

        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The superclass tick runs first so its handling of the stack is unchanged by combo logic.
        super.method_7888(stack, world, entity, slot, selected);

        // Only process on server and if the item is held by a player
        if (!world.field_9236 && selected && entity instanceof class_1657 player) {
            // Reset combo if the weapon hasn't been used for a while
            class_2487 nbt = stack.method_7948();
            int consecutiveHits = nbt.method_10550("ConsecutiveHits");
            long lastHitTime = nbt.method_10537("LastHitTime");

            // Only the hit count is reset; the stale time stays and is overwritten by the next
            // hit.
            if (consecutiveHits > 0 && world.method_8510() - lastHitTime > CONSECUTIVE_HIT_WINDOW) {
                nbt.method_10569("ConsecutiveHits", 0);

                // Only show message for significant combos being lost
                if (consecutiveHits >= 3) {
                    // The reset message only shows when the weapon is the selected item, since the
                    // tick check requires it.
                    player.method_7353(class_2561.method_43470("Combo Reset"), true);
                }
            } else if (consecutiveHits > 0 && world.method_8510() % 20 == 0) {
                // Visual indicator of active combo (subtle particles)
                if (world instanceof class_3218 serverWorld) {
                    // Add small red particles near the player to show the combo is building
                    double offsetX = (random.nextDouble() * 0.2) - 0.1;
                    // Offsets lie between -0.1 and 0.1 blocks so the particle stays close to the
                    // player.
                    double offsetZ = (random.nextDouble() * 0.2) - 0.1;

                    // The particle sits 0.4 blocks below eye height at the player's current pose.
                    serverWorld.method_14199(
                            new class_2390(new Vector3f(0.8f, 0.0f, 0.0f), 0.8f),
                            player.method_23317() + offsetX,
                            player.method_23318() + player.method_18381(player.method_18376()) - 0.4,
                            player.method_23321() + offsetZ,
                            1, 0.1, 0.1, 0.1, 0);
                }
            }
        }
    }

    @Override
    public class_3414 getSoundEvent() {
        // Same sound as the lunge and combo feedback.
        return class_3417.field_14706;
    }
}
