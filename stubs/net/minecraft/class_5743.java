package net.minecraft;

import org.joml.Vector3f;

/** Stand-in for Minecraft 1.20.1's DustColorTransitionParticleEffect: only what this mod calls. */
public class class_5743 extends class_5744 {
    /** The dust_color_transition particle type (src never names it, so it stays here). */
    private static final class_2396<class_5743> TYPE = class_2378.method_10230(class_7923.field_41180,
            new class_2960("dust_color_transition"), new class_2396<class_5743>(false) { });

    private final Vector3f toColor;

    public class_5743(Vector3f fromColor, Vector3f toColor, float scale) {
        super(fromColor, scale);
        this.toColor = toColor;
    }

    @Override
    public class_2396<class_5743> method_10295() { return TYPE; }  // getType
}
