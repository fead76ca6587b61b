package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's ParticleManager: only what this mod calls. */
// Plus the factories and the tick.
public class class_702 {
    private static final Map<class_2396<?>, class_707<?>> FACTORIES = new HashMap<>();
    /** Vanilla particle types have no factory here: they make a plain billboard particle. */
    private static final class_707<class_2394> PLAIN = (effect, world, x, y, z, vx, vy, vz) ->
            new class_3940(world, x, y, z, vx, vy, vz) {
                @Override
                public class_3999 method_18122() { return class_3999.field_17829; }
            };

    private final class_638 world;
    /** The live particles. */
    public final List<class_703> particles = new ArrayList<>();

    public class_702(class_638 world) {
        this.world = world;
    }

    /** Host hook (Fabric's ParticleFactoryRegistry): the factory that makes particles of the type. */
    public static <T extends class_2394> void registerFactory(class_2396<T> type, class_707<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** Makes a particle with the effect type's factory and adds it; null when the factory makes none. */
    @SuppressWarnings("unchecked")
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {  // addParticle
        // Unlike Minecraft, which makes no particle for a type without a factory, this makes a
        // plain one.
        class_707<class_2394> factory = (class_707<class_2394>) FACTORIES.getOrDefault(effect.method_10295(), PLAIN);
        class_703 particle = factory.method_3090(effect, world, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** tick (host hook, called by the client): ticks every particle and drops the dead. */
    public void method_3057() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(particle -> !particle.method_3086());
    }
}
