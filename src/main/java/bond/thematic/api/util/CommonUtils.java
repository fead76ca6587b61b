package bond.thematic.api.util;

import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import java.util.ArrayList;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class CommonUtils {
    /**
     * Spawns a ring of particle projectiles from the eye; hasEffect, effect, effectTime and
     * yOffset are not used here.
     */
    public static void summonAoE(class_1309 livingEntity, class_2394 particleEffect, int yOffset, int duration, float radius, boolean hasEffect, @Nullable Object effect, int effectTime) {
        double pitch = Math.toRadians(livingEntity.method_36455());

        // Define the number of particles based on the radius
        int particleCount = (int) (radius * 10); // More particles for larger areas

        // Spawn particles in a circular pattern
        for (int i = 0; i < particleCount; i++) {
            // Even spacing around the full circle, e.g. 15 points are 24 degrees apart.
            double angle = i * (360.0 / particleCount);
            double radianAngle = Math.toRadians(angle);

            // Calculate the particle's position in a circular pattern
            double offsetX = radius * Math.cos(radianAngle) * Math.cos(pitch);
            double offsetZ = radius * Math.sin(radianAngle) * Math.cos(pitch);
            // No offsetY here since we want particles to align with the pitch

            // Create particle velocity based on the calculated offset
            double velocityX = offsetX * 0.025F; // Adjust speed as necessary
            double velocityZ = offsetZ * 0.025F; // Adjust speed as necessary

            // Create and spawn the custom ProjectileParticleEntity
            ProjectileParticleEntity superBreath = new ProjectileParticleEntity(
                    livingEntity.method_37908(),
                    livingEntity,
                    particleEffect,
                    0.01F,
                    0.0F,
                    duration,
                    new ArrayList<>()
            );

            // Position the projectile at the entity's eye position
            superBreath.method_33574(livingEntity.method_33571());

            // Spawn the particle as a server entity
            if (livingEntity.method_37908() instanceof class_3218 serverWorld) {
                // Only spawned on the server; on the client the entity is built and then dropped.
                serverWorld.method_8649(superBreath);
            }

            // Set horizontal velocity for the particle
            superBreath.method_18800(velocityX, 0, velocityZ);
        }
    }

    /**
     * Computes ring points around a block but spawns and returns nothing.
     */
    public static void summonAoEAtBlockPos(class_2338 blockPos, class_1937 world, class_2394 particleEffect, int yOffset, int duration, float radius, boolean hasEffect, @Nullable Object effect, int effectTime) {
        // Calculate the position at the specified block position with the yOffset
        class_243 entityPos = new class_243(blockPos.method_10263(), blockPos.method_10264() + yOffset, blockPos.method_10260());

        // Define the number of points based on the radius
        int particleCount = (int) (radius * 10); // More points for larger areas

        // Walk the points of a circle; nothing is spawned here
        for (int i = 0; i < particleCount; i++) {
            double angle = i * (360.0 / particleCount);
            double radianAngle = Math.toRadians(angle);

            // Calculate the point's position in a circular pattern
            double offsetX = radius * Math.cos(radianAngle);
            double offsetZ = radius * Math.sin(radianAngle);
        }
    }
}
