package bond.thematic.api.registries.particle.system;

/**
 * The heart system's data: one heart rising from the spot; it takes no settings.
 */
public record HeartParticle() {
}
