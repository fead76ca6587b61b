package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ParticleEffect: only what this mod calls. */
public interface class_2394 {
    class_2396<?> method_10295();  // getType
}
