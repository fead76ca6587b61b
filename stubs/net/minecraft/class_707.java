package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ParticleFactory: only what this mod calls. */
public interface class_707<T extends class_2394> {
    class_703 method_3090(T parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ);  // createParticle
}
