package bond.thematic.api.registries.particle.system;

import net.minecraft.class_2394;

/**
 * The data of the circle-shaped systems: a ring of the given radius with density points per block
 * of its length, and count particles at each point.
 */
public record CircleParticle(float radius, float density, int count, class_2394 effect) {
}
