package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Press ability that creates a vortex of sonic energy around the player,
 * damaging nearby enemies and flinging them away in a swirling motion.
 * Creates spinning tornado visuals around the player and their arms.
 */
public class AbilitySonicVortex extends ThematicAbility {
    /**
     * Length of the active state in ticks. While active, tick() reapplies the vortex push and
     * damage on every tick, so this also sets how many times a target can be hit per press.
     */
    private static final int ANIMATION_DURATION = 12; // Animation duration in ticks
    private static final double VORTEX_RANGE = 6.0; // Range of vortex effect
    private static final double MAX_KNOCKBACK = 3.0; // Maximum knockback strength
    /**
     * Also sets the angular step of the opening burst: 2π / 20 ≈ 0.314 rad between points.
     */
    private static final int PARTICLE_COUNT = 20; // Number of particles per spawn cycle
    
    public AbilitySonicVortex(@NotNull String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }
    
    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        // Both arguments are checked before super.press, so a null player or stack never reaches
        // the base class.
        if (playerEntity == null || armorStack == null) return;
        
        // super.press runs before the side and cooldown checks, so it runs even on a press that
        // goes no further.
        super.press(playerEntity, armorStack);
        
        class_1937 world = playerEntity.method_37908();
        // Everything below runs only when field_9236 is false. The client-side visuals come from
        // tick(), not from here.
        if (world == null || world.field_9236) return;
        
        // Check if ability is on cooldown
        if (getCooldown(playerEntity) > 0) return;
        
        // Set ability to active state
        setActive(playerEntity, getId(), ANIMATION_DURATION, true);
        
        // Set cooldown
        setCooldown(playerEntity, cooldown(playerEntity));
        
        // Play activation sound
        world.method_43128(
                null,
                playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_14550,
                class_3419.field_15248,
                1.0f, 1.5f
        );
        
        // Create immediate vortex effect
        createVortexEffect(playerEntity);
    }
    
    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null) return;
        
        // Unlike press(), this runs on both sides, and field_9236 picks which branch runs below.
        class_1937 world = playerEntity.method_37908();
        if (world == null) return;
        
        // Apply cooldown ticking
        if (!isActive(playerEntity, getId()) && tickCooldown) {
            // The cooldown only counts down while the ability is not active, so a press adds
            // ANIMATION_DURATION ticks to the real wait.
            super.tick(playerEntity, armorStack, true);
        }
        
        // Process active ability
        if (isActive(playerEntity, getId())) {
            // Apply vortex effects on server side
            if (!world.field_9236) {
                // This is a per-tick effect, separate from the one-off burst in
                // createVortexEffect.
                applyVortexEffects(playerEntity);
            }
            // Spawn vortex particles on client side
            else {
                spawnVortexParticles(playerEntity);
            }
            
            // Mark ability as temporarily active to prevent deactivation
            temporarilyActive(playerEntity, this);
        }
    }
    
    /**
     * Creates the initial vortex effect when ability is pressed.
     */
    private void createVortexEffect(@NotNull class_1657 playerEntity) {
        class_1937 world = playerEntity.method_37908();
        // The instanceof test also rejects null, and it guards the cast below.
        if (world == null || !(world instanceof class_3218)) return;
        
        class_243 playerPos = playerEntity.method_19538();
        class_3218 serverWorld = (class_3218) world;
        
        // Spawn initial burst particles
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            // Calculate particle position in a spiral
            double angle = (i / (double) PARTICLE_COUNT) * 2 * Math.PI;
            // The radius grows by 0.1 per point, from 2.0 at i = 0 to 3.9 at i = 19, so the ring
            // opens into a spiral.
            double radius = 2.0 + (i * 0.1);
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            // The vertical wobble stays within -0.5 to 0.5 around one block above the feet.
            double y = Math.sin(i * 0.5) * 0.5;
            
            // Spawn burst particles
            serverWorld.method_14199(
                    class_2398.field_11227,
                    playerPos.field_1352 + x,
                    playerPos.field_1351 + 1.0 + y,
                    playerPos.field_1350 + z,
                    3, // particle count
                    0.2, 0.2, 0.2, // spread
                    0.1 // speed
            );
        }
    }
    
    /**
     * Applies vortex effects to nearby entities.
     */
    private void applyVortexEffects(@NotNull class_1657 playerEntity) {
        // Get entities in vortex range
        List<class_1309> targets = aoeTargets(playerEntity, VORTEX_RANGE);
        
        // The player is skipped explicitly, and canHit filters the rest before any damage or push
        // is applied.
        for (class_1309 target : targets) {
            // Skip if null or self
            if (target == null || target.equals(playerEntity)) continue;
            
            // Check if can hit
            if (!canHit(playerEntity, target)) continue;
            
            // Calculate vortex push
            class_243 playerPos = playerEntity.method_19538();
            class_243 targetPos = target.method_19538();
            
            // Direction from player to target (pushes the target away)
            class_243 direction = targetPos.method_1020(playerPos).method_1029();
            
            // Apply damage
            class_1282 damageSource = playerEntity.method_48923().method_48802(playerEntity);
            // Damage is dealt before the push is computed, and it repeats on each active tick.
            target.method_5643(damageSource, (float) damage(playerEntity));
            
            // Calculate distance-based effects
            double distance = playerPos.method_1022(targetPos);
            // The push falls off linearly with distance and has a floor of 0.1. Distance 0 gives
            // 3.0, distance 3 gives 1.5, and distance 6 or more gives 0.1.
            double knockbackStrength = Math.max(0.1, MAX_KNOCKBACK * (1.0 - distance / VORTEX_RANGE));
            
            // Add a bit of swirl to the direction for a more vortex-like effect
            double swirl = Math.sin(playerEntity.field_6012 * 0.5) * 0.5;
            // This rotates the outward direction in the x/z plane by the swirl angle and adds 0.3
            // of lift before scaling.
            class_243 swirledDirection = new class_243(
                    direction.field_1352 * Math.cos(swirl) - direction.field_1350 * Math.sin(swirl),
                    direction.field_1351 + 0.3, // Slight upward lift
                    direction.field_1352 * Math.sin(swirl) + direction.field_1350 * Math.cos(swirl)
            );
            
            // Add velocity to fling the target
            target.method_5762(
                    swirledDirection.field_1352 * knockbackStrength,
                    swirledDirection.field_1351 * knockbackStrength * 0.5, // Reduce vertical component
                    swirledDirection.field_1350 * knockbackStrength
            );
            
            // Mark entity as needing velocity update
            target.field_6037 = true;
            
            // Slow the enemy
            target.method_6092(new class_1293(
                    class_1294.field_5909, 20, 1
            ));
        }
    }
    
    /**
     * Spawns vortex particles on the client side.
     */
    private void spawnVortexParticles(@NotNull class_1657 playerEntity) {
        class_1937 world = playerEntity.method_37908();
        // Client side only. A server call returns without spawning anything.
        if (world == null || !world.field_9236) return;
        
        class_243 playerPos = playerEntity.method_19538();
        int age = playerEntity.field_6012;
        
        // Create tornado effect around player
        for (int i = 0; i < 8; i++) {
            // Calculate swirling position
            double angle = (age * 0.2 + i * 0.785) % (2 * Math.PI);
            // The radius pulses between 1.5 and 2.5 with the player's age.
            double radius = 2.0 + Math.sin(age * 0.1) * 0.5; // Pulsing radius
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            double y = 1.0 + Math.sin(age * 0.15 + i) * 0.3; // Wave motion
            
            // Spawn particles in a spiral pattern
            world.method_8406(
                    class_2398.field_11204,
                    playerPos.field_1352 + x, playerPos.field_1351 + y, playerPos.field_1350 + z,
                    Math.cos(angle + Math.PI/2) * 0.1, 0.05, Math.sin(angle + Math.PI/2) * 0.1
            );
            
            // Add extra particles every third tick
            if (age % 3 == 0) {
                // Offsets scaled by 0.7 put these particles inside the main ring.
                world.method_8406(
                        ThematicParticleTypes.field_23956,
                        playerPos.field_1352 + x * 0.7, playerPos.field_1351 + y, playerPos.field_1350 + z * 0.7,
                        0, 0.1, 0
                );
            }
        }
        
        // Create swirling arm particles
        createArmVortexParticles(playerEntity, true); // Right arm
        createArmVortexParticles(playerEntity, false); // Left arm
    }
    
    /**
     * Creates vortex particles around the player's arm.
     */
    private void createArmVortexParticles(@NotNull class_1657 playerEntity, boolean rightArm) {
        class_1937 world = playerEntity.method_37908();
        if (world == null || !world.field_9236) return;
        
        class_243 playerPos = playerEntity.method_19538();
        float yaw = playerEntity.method_36454();
        int age = playerEntity.field_6012;
        
        // Calculate arm position
        double armOffset = rightArm ? -0.6 : 0.6;
        // The cosine and sine of the yaw give the sideways axis, square to the facing (-sine,
        // cosine). The sign of armOffset chooses the side, 0.6 blocks from the centre.
        double armX = playerPos.field_1352 + Math.cos(Math.toRadians(yaw)) * armOffset;
        double armY = playerPos.field_1351 + 1.3;
        double armZ = playerPos.field_1350 + Math.sin(Math.toRadians(yaw)) * armOffset;
        
        // Create swirling effect around arm
        for (int i = 0; i < 4; i++) {
            // 1.57 ≈ π/2, which gives four points a quarter turn apart. They spin faster than the
            // body ring (0.3 vs 0.2 per tick).
            double angle = (age * 0.3 + i * 1.57) % (2 * Math.PI);
            double radius = 0.8;
            double x = Math.cos(angle) * radius;
            double z = Math.sin(angle) * radius;
            
            world.method_8406(
                    class_2398.field_11227,
                    armX + x, armY, armZ + z,
                    Math.cos(angle + Math.PI/2) * 0.05, 0, Math.sin(angle + Math.PI/2) * 0.05
            );
        }
    }
    
    @Override
    public @Nullable DefaultOptions getDefaultData() {
        // The range option is VORTEX_RANGE; the push and damage use the constant directly.
        return new DefaultOptions.Builder()
                .cooldown(3)
                .damage(6.0)
                .range(VORTEX_RANGE)
                .duration(1)
                .build();
    }
}
