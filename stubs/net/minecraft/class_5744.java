package net.minecraft;

import org.joml.Vector3f;

/** Stand-in for Minecraft 1.20.1's AbstractDustParticleEffect: only what this mod calls. */
public abstract class class_5744 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    protected class_5744(Vector3f color, float scale) {
        this.color = color;
        // Minecraft clamps the scale to 0.01–4.0; this stub keeps it as given.
        this.scale = scale;
    }

    public Vector3f method_33119() { return color; }  // getColor

    public float method_33120() { return scale; }  // getScale
}
