/** Stand-in for Fabric API's ParticleFactoryRegistry: only what this mod calls. */
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_702;
import net.minecraft.class_707;

/**
 * Gives each particle type the factory the client's particle manager makes its particles with.
 * A pending factory gets the type's sprites first; the stand-in has no sprite atlas, so it gets an
 * empty sprite set.
 */
public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) {
        class_702.registerFactory(type, factory);
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        class_702.registerFactory(type, constructor.create(new FabricSpriteProvider() { }));
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
