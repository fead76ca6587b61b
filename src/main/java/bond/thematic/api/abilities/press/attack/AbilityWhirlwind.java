package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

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
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Press ability that creates a powerful tornado that sweeps
 * around the player, damaging enemies and launching them into the air
 * while also pulling in nearby enemies. Features dynamic particle effects
 * forming a spinning tornado around the player.
 * Uses velocity toward a target position rather than teleportation for smoother movement.
 */
public class AbilityWhirlwind extends ThematicAbility {
    private static final double BASE_RADIUS = 1.0; // Starting radius of tornado
    private static final double MAX_RADIUS = 4.0; // Maximum radius of tornado
    /**
     * Applied each movement tick. Because the angle is stored in tenths, each step adds 20 to the
     * stored integer.
     */
    private static final double ANGULAR_SPEED = 2.0; // Radians per tick
    private static final double TORNADO_HEIGHT = 4.0; // Height of the tornado
    private static final int DAMAGE_INTERVAL = 2; // Damage applied every X ticks
    private static final double SUCTION_STRENGTH = 1.0; // Strength of the pull toward the center
    /**
     * This is a float literal widened to double, so its value is slightly above 1.2.
     */
    private static final double UPWARD_VELOCITY = 1.2f; // Upward velocity applied
    
    // State tracking using string keys for storage
    private static final String CENTER_POS_KEY = "whirlwindCenter";
    /**
     * These keys are per player. Each one is reset in initializeWhirlwindState on every successful
     * press.
     */
    private static final String ANGLE_KEY = "whirlwindAngle";
    private static final String TICK_COUNTER_KEY = "whirlwindTicks";
    private static final String DAMAGE_TICK_KEY = "whirlwindDamageTicks";
    
    public AbilityWhirlwind(@NotNull String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }
    
    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        if (playerEntity == null || armorStack == null) return;
        
        super.press(playerEntity, armorStack);
        
        class_1937 world = playerEntity.method_37908();
        // Activation and state setup happen only where field_9236 is false.
        if (world == null || world.field_9236) return;
        
        // Check if ability is on cooldown
        if (getCooldown(playerEntity) <= 0) {
            // Set ability to active state
            setActive(playerEntity, getId(), duration(playerEntity), true);
            
            // Store initial center position
            initializeWhirlwindState(playerEntity);
        }
    }
    
    /**
     * Initializes the whirlwind state when ability is activated.
     */
    private void initializeWhirlwindState(@NotNull class_1657 playerEntity) {
        // Store initial center position
        class_243 centerPos = playerEntity.method_19538();
        // The centre is fixed at the press position and reused for the whole duration.
        storeBlockHit(playerEntity, centerPos, CENTER_POS_KEY);
        
        // Initialize tracking variables
        storeInteger(playerEntity, ANGLE_KEY, 0);
        storeInteger(playerEntity, TICK_COUNTER_KEY, 0);
        storeInteger(playerEntity, DAMAGE_TICK_KEY, 0);
        
        // Apply initial effects
        playerEntity.method_6092(new class_1293(
                class_1294.field_5904, duration(playerEntity), 5, false, false
        ));
        
        // Both effects are hidden (false, false) and last for duration(playerEntity) ticks, with
        // amplifiers 5 and 2.
        playerEntity.method_6092(new class_1293(
                class_1294.field_5907, duration(playerEntity), 2, false, false
        ));
        
        // Play sound
        playerEntity.method_37908().method_43128(
                null,
                playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_14550,
                class_3419.field_15248,
                1.0f, 1.5f
        );
    }
    
    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null) return;
        
        // Check if ability is active
        if (isActive(playerEntity, getId())) {
            class_1937 world = playerEntity.method_37908();
            if (world == null) return;
            
            // Get current tick count
            int currentTicks = getInteger(playerEntity, TICK_COUNTER_KEY);
            // The counter advances once per active tick on whichever side runs this. Movement,
            // damage and particles all read it as their progress.
            currentTicks++;
            storeInteger(playerEntity, TICK_COUNTER_KEY, currentTicks);
            
            if (!world.field_9236) {
                // Update player position in tornado motion (server side)
                processWhirlwindMovement(playerEntity, currentTicks);
                
                // Apply damage effects to nearby enemies
                processWhirlwindDamage(playerEntity, currentTicks);
            } else {
                // Spawn tornado particle effects (client side)
                spawnTornadoParticles(playerEntity, currentTicks);
            }
        }
        
        // Mark ability as temporarily active to prevent deactivation
        temporarilyActive(playerEntity, this);
    }
    
    /**
     * Processes the whirlwind movement by calculating player position in a spiral
     * and applying velocity toward that position.
     */
    private void processWhirlwindMovement(@NotNull class_1657 playerEntity, int currentTicks) {
        // Get center position
        class_243 centerPos = getBlockHit(playerEntity, CENTER_POS_KEY);
        if (centerPos == null) {
            // Without a stored centre, the spiral is centred on the player's current position, so
            // it moves with the player.
            centerPos = playerEntity.method_19538();
        }
        
        // Calculate current radius based on duration progress
        int totalDuration = duration(playerEntity);
        // Progress is 0 to 1 over the duration and is not clamped. With a duration of 60 and tick
        // 30, the radius is 1.0 + 3.0 × 0.5 = 2.5. Ticks past the duration push it beyond
        // MAX_RADIUS.
        double progress = (double) currentTicks / totalDuration;
        double currentRadius = BASE_RADIUS + (MAX_RADIUS - BASE_RADIUS) * progress;
        
        // Get current angle
        double currentAngle = getInteger(playerEntity, ANGLE_KEY) * 0.1; // Scale for better control
        currentAngle += ANGULAR_SPEED; // Increment angle for rotation
        storeInteger(playerEntity, ANGLE_KEY, (int)(currentAngle * 10)); // Store scaled for better precision
        
        // Calculate new position using parametric equations for spiral
        double targetX = centerPos.field_1352 + Math.cos(currentAngle) * currentRadius;
        double targetZ = centerPos.field_1350 + Math.sin(currentAngle) * currentRadius;
        
        // Keep the height of the center
        double targetY = centerPos.field_1351;
        
        // Instead of teleporting, apply velocity toward the target position
        class_243 currentPos = playerEntity.method_19538();
        class_243 targetVec = new class_243(targetX, targetY, targetZ);
        
        // Calculate velocity needed to move toward target position
        // This creates smoother movement than teleportation
        class_243 velocityNeeded = targetVec.method_1020(currentPos);
        
        // Scale velocity to create the desired movement speed
        // This can be adjusted for faster or slower movement
        double speedMultiplier = 2.5;
        // The multiplier is 2.5 times the gap, capped below. A gap of 0.4 gives 1.0, and a gap of
        // 1.0 gives 2.5, which is clamped to 1.5.
        velocityNeeded = velocityNeeded.method_1021(speedMultiplier);
        
        // Limit max velocity to prevent excessive speeds
        double maxVelocity = 1.5;
        if (velocityNeeded.method_1033() > maxVelocity) {
            velocityNeeded = velocityNeeded.method_1029().method_1021(maxVelocity);
        }
        
        // Apply the calculated velocity to the player
        playerEntity.method_18800(velocityNeeded.field_1352, velocityNeeded.field_1351, velocityNeeded.field_1350);
        // This replaces velocity rather than adding to it, so the player's own movement is
        // overridden each tick.
        playerEntity.field_6037 = true;
        
        // Set player rotation to follow the spiral path
        float yaw = (float)Math.toDegrees(currentAngle + Math.PI/2);
        playerEntity.method_36456(yaw);
        
        // Refresh a short speed effect
        if (currentTicks % 10 == 0) {
            // A 20-tick effect refreshed every 10 ticks, so it never lapses while active. Its
            // amplifier of 4 is lower than the initial 5.
            playerEntity.method_6092(new class_1293(
                    class_1294.field_5904, 20, 4, false, false
            ));
        }
    }
    
    /**
     * Processes the whirlwind's damage effects on nearby entities.
     */
    private void processWhirlwindDamage(@NotNull class_1657 playerEntity, int currentTicks) {
        // Only apply damage on certain ticks
        int damageTicks = getInteger(playerEntity, DAMAGE_TICK_KEY);
        // This counter is separate from the tick counter. With an interval of 2, damage lands on
        // even counts only.
        damageTicks++;
        storeInteger(playerEntity, DAMAGE_TICK_KEY, damageTicks);
        
        if (damageTicks % DAMAGE_INTERVAL != 0) return;
        
        // Get center position
        class_243 centerPos = getBlockHit(playerEntity, CENTER_POS_KEY);
        // Unlike movement and particles, damage is skipped entirely when there is no stored
        // centre.
        if (centerPos == null) return;
        
        // Calculate current radius based on duration progress
        int totalDuration = duration(playerEntity);
        double progress = (double) currentTicks / totalDuration;
        double currentRadius = BASE_RADIUS + (MAX_RADIUS - BASE_RADIUS) * progress;
        
        // Get entities in tornado range
        List<class_1309> targets = aoeTargets(playerEntity, currentRadius, TORNADO_HEIGHT, currentRadius);
        
        for (class_1309 target : targets) {
            // Skip if null or self
            if (target == null || target.equals(playerEntity)) continue;
            
            // Apply damage
            class_1282 damageSource = playerEntity.method_48923().method_48831();
            // Targets are not passed through canHit here.
            target.method_5643(damageSource, (float) damage(playerEntity));
            
            // Apply suction and lift effects
            applySuctionEffect(target, centerPos, currentRadius);
            
            // Apply a debuff to trapped entities
            target.method_6092(new class_1293(
                    class_1294.field_5911, 40, 0
            ));
        }
    }
    
    /**
     * Applies suction effect to draw entities toward the center of the tornado.
     */
    private void applySuctionEffect(@NotNull class_1309 target, @NotNull class_243 centerPos, double currentRadius) {
        // Get vector from target to center
        class_243 targetPos = target.method_19538();
        
        // Calculate direction toward center
        class_243 direction = centerPos.method_1020(targetPos).method_1029();
        
        // Calculate pull strength based on distance
        double distance = targetPos.method_1022(centerPos);
        // Example: a radius of 4 at distance 1 gives 0.75. At or beyond the radius, the floor of
        // 0.1 applies.
        double strengthMultiplier = Math.max(0.1, 1.0 - (distance / currentRadius));
        
        // Calculate velocity vector for the suction effect
        class_243 suctionVelocity = direction.method_1021(SUCTION_STRENGTH * strengthMultiplier);
        
        // Add upward component for lift
        suctionVelocity = suctionVelocity.method_1031(0, UPWARD_VELOCITY * strengthMultiplier, 0);
        
        // Add the velocity to the entity
        target.method_5762(suctionVelocity.field_1352, suctionVelocity.field_1351, suctionVelocity.field_1350);
        // Set after adding velocity, so the change is sent out.
        target.field_6037 = true;
    }
    
    /**
     * Creates dynamic particle effects forming a tornado around the player.
     */
    private void spawnTornadoParticles(@NotNull class_1657 playerEntity, int currentTicks) {
        // Get center position
        class_243 centerPos = getBlockHit(playerEntity, CENTER_POS_KEY);
        if (centerPos == null) {
            centerPos = playerEntity.method_19538();
        }
        
        // Calculate current radius based on duration progress
        int totalDuration = duration(playerEntity);
        double progress = (double) currentTicks / totalDuration;
        double currentRadius = BASE_RADIUS + (MAX_RADIUS - BASE_RADIUS) * progress;
        
        class_1937 world = playerEntity.method_37908();
        
        // Create helical tornado effect
        for (int layer = 0; layer < 6; layer++) {
            // Each layer is progressively higher and narrower
            double layerHeight = (TORNADO_HEIGHT / 6.0) * layer;
            // The bottom layer uses the full radius and layer 5 about 0.42 of it. Layer 6 is never
            // reached.
            double layerRadius = currentRadius * (0.3 + 0.7 * (1 - layer / 6.0)); // Narrower at top
            
            for (int i = 0; i < 8; i++) {
                // Calculate position with time-based rotation
                double angle = (currentTicks * ANGULAR_SPEED * 2) + (i * Math.PI / 4) + (layer * 0.2);
                
                double x = centerPos.field_1352 + Math.cos(angle) * layerRadius;
                double z = centerPos.field_1350 + Math.sin(angle) * layerRadius;
                double y = centerPos.field_1351 + layerHeight;
                
                // Spawn particles for the body of the tornado
                world.method_8406(
                        class_2398.field_11204,
                        x, y, z,
                        Math.cos(angle) * 0.1, 0.1, Math.sin(angle) * 0.1
                );
                
                // Add some extra particles for visual interest
                if (currentTicks % 5 == 0 && layer % 2 == 0) {
                    // Every fifth tick, these spawn on even layers only: 0, 2 and 4.
                    world.method_8406(
                            class_2398.field_29644,
                            x, y, z,
                            (Math.random() - 0.5) * 0.2, 0.1, (Math.random() - 0.5) * 0.2
                    );
                }
            }
        }
        
        // Add some swirling debris around the base
        for (int i = 0; i < 5; i++) {
            double angle = Math.random() * Math.PI * 2;
            // The radius is uniform in [0, currentRadius), so the debris is denser near the
            // centre.
            double radius = Math.random() * currentRadius;
            double x = centerPos.field_1352 + Math.cos(angle) * radius;
            double z = centerPos.field_1350 + Math.sin(angle) * radius;
            
            // Spawn particles as "debris"
            world.method_8406(
                    class_2398.field_11203,
                    x, centerPos.field_1351 + 0.1, z,
                    (Math.random() - 0.5) * 0.3, 0.1, (Math.random() - 0.5) * 0.3
            );
        }
    }
    
    @Override
    public @Nullable DefaultOptions getDefaultData() {
        // The duration of 3 is returned through duration(), which sets both the active length and
        // the progress denominator.
        return new DefaultOptions.Builder()
                .cooldown(20)
                .damage(6.0)
                .range(MAX_RADIUS)
                .duration(3)
                .amplifier(1)
                .build();
    }
}
