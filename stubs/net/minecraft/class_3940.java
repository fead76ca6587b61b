package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for Minecraft 1.20.1's BillboardParticle: only what this mod calls. */
// A camera-facing quad of a size.
public abstract class class_3940 extends class_703 {
    public float field_17867 = 0.1F * (ThreadLocalRandom.current().nextFloat() * 0.5F + 0.5F) * 2.0F;  // scale

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public float method_18132(float tickDelta) { return field_17867; }  // getSize

    @Override
    public class_703 method_3087(float scale) {  // scale
        field_17867 *= scale;
        return super.method_3087(scale);
    }

    /** Draws nothing. */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) { }  // buildGeometry
}
