package bond.thematic.api.registries.particle.system;

import net.minecraft.class_2394;

/**
 * The dome system's data: a shell of count points over a half ellipsoid of the given radius and
 * height, and/or a burst of count particles flying out from the centre.
 */
public record DomeParticleData(class_2394 effect, float radius, float height, int count, boolean shell, boolean burst) {
    /** Only the burst, of the given radius. */
    public static DomeParticleData burstOnly(class_2394 effect, float radius, int count) {
        // The burst does not read the height; it is set to the radius only so the record is
        // complete.
        return new DomeParticleData(effect, radius, radius, count, false, true);
    }

    /** Only the shell: a wide, low dome like a sky. */
    public static DomeParticleData atmospheric(class_2394 effect, float radius, float height, int count) {
        // With no burst, count is the number of shell points alone.
        return new DomeParticleData(effect, radius, height, count, true, false);
    }

    /** The shell and the burst. */
    public static DomeParticleData fullDome(class_2394 effect, float radius, float height, int count) {
        // count is used twice: count points on the shell and count particles in the burst.
        return new DomeParticleData(effect, radius, height, count, true, true);
    }
}
