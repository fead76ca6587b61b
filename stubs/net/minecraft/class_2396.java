package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ParticleType: only what this mod calls. */
public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    protected class_2396(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }
}
