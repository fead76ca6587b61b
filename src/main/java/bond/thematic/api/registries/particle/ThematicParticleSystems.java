package bond.thematic.api.registries.particle;

import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.registries.particle.system.HeartParticle;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Shapes made of many particles, spawned at a point from their data. On the server the particles go
 * through the world's particle spawning (sent to the players near), on a client straight into it.
 */
public class ThematicParticleSystems {
    /** A shape of particles spawned at a point. */
    public interface ParticleSystem<T> {
        void spawn(class_1937 world, class_243 pos, T data);
    }

    /** A flat ring around the point. */
    public static final ParticleSystem<CircleParticle> CIRCLE_PARTICLE_SYSTEM = (world, pos, data) ->
            ring(world, pos, data.radius(), data, 0);

    /** Five rings stacked upward, each wider than the one below, drifting up. */
    public static final ParticleSystem<CircleParticle> TORNADO_PARTICLE_SYSTEM = (world, pos, data) -> {
        // Ring k sits 0.4k above the point, and its radius is multiplied by (1 + 0.5k). With
        // radius 2, the top ring is 1.6 up and has radius 6.
        for (int level = 0; level < 5; level++) {
            ring(world, pos.method_1031(0, level * 0.4, 0), data.radius() * (1 + level * 0.5f), data, 0.1);
        }
    };

    /** A ring whose particles fly outward from the point. */
    public static final ParticleSystem<CircleParticle> CORPS_SURGE_SYSTEM = (world, pos, data) ->
            ring(world, pos, data.radius(), data, -1);

    /** A half ellipsoid shell over the point and/or a burst out of it. */
    public static final ParticleSystem<DomeParticleData> DOME_PARTICLE_SYSTEM = (world, pos, data) -> {
        // A count of 0 or less spawns nothing, neither shell nor burst.
        for (int i = 0; i < data.count(); i++) {
            // Points spread evenly over the half sphere: heights in equal steps, turned by the golden angle.
            double up = (i + 0.5) / data.count();
            // This keeps each point on a unit sphere. Radius and height then stretch the sphere
            // into the ellipsoid.
            double across = Math.sqrt(1 - up * up);
            // Each point turns about 137.5 degrees from the last, so the points never line up in
            // rows.
            double angle = i * 2.399963;
            double dx = Math.cos(angle) * across, dz = Math.sin(angle) * across;
            if (data.shell()) {
                // Count 1 with no spread gives one still particle at the shell point.
                emit(world, data.effect(), pos.method_1031(dx * data.radius(), up * data.height(), dz * data.radius()), 1, 0, 0, 0, 0);
            }
            if (data.burst()) {
                // Count 0 turns (dx, up, dz), a unit vector, into a velocity times radius/10. With
                // radius 5, each particle flies out at 0.5.
                emit(world, data.effect(), pos, 0, dx, up, dz, data.radius() / 10);
            }
        }
    };

    /** One heart rising from the point. */
    public static final ParticleSystem<HeartParticle> HEART_PARTICLE_SYSTEM = (world, pos, data) ->
            emit(world, class_2398.field_11201, pos, 0, 0, 1, 0, 0.1);

    /**
     * Points around a ring: density per block of its length, at least one, count particles each.
     * A speed of -1 sends each point's particles outward from the centre, otherwise they rise at it.
     */
    private static void ring(class_1937 world, class_243 pos, float radius, CircleParticle data, double speed) {
        // The circumference times density, rounded up. Radius 1 at density 2 gives ceil(12.57) =
        // 13 points. A zero radius or density still gives one point.
        int points = Math.max(1, (int) Math.ceil(2 * Math.PI * radius * data.density()));
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points;
            double dx = Math.cos(angle), dz = Math.sin(angle);
            class_243 at = pos.method_1031(dx * radius, 0, dz * radius);
            for (int n = 0; n < data.count(); n++) {
                // The outward speed is always 0.2; the speed argument only chooses this mode.
                if (speed < 0) emit(world, data.effect(), at, 0, dx, 0, dz, 0.2);
                else emit(world, data.effect(), at, 0, 0, 1, 0, speed);
            }
        }
    }

    /**
     * As the server's particle spawning: count particles spread by (dx, dy, dz), or with count 0 one
     * particle moving along (dx, dy, dz) times speed.
     */
    private static void emit(class_1937 world, class_2394 effect, class_243 at, int count, double dx, double dy, double dz, double speed) {
        // On the server the particles are sent to nearby players; on a client they appear only
        // there.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(effect, at.field_1352, at.field_1351, at.field_1350, count, dx, dy, dz, speed);
        } else if (count == 0) {
            // A client has no count-0 rule, so the velocity is scaled here to match the server.
            world.method_8406(effect, at.field_1352, at.field_1351, at.field_1350, dx * speed, dy * speed, dz * speed);
        } else {
            // On a client the spread is not applied: each particle starts at the point with no
            // velocity.
            for (int i = 0; i < count; i++) {
                world.method_8406(effect, at.field_1352, at.field_1351, at.field_1350, 0, 0, 0);
            }
        }
    }
}
