package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for Minecraft 1.20.1's Particle: only what this mod calls. */
// Position, velocity, age, colour and size.
public abstract class class_703 {
    public double field_3858;  // prevPosX
    public double field_3838;  // prevPosY
    public double field_3856;  // prevPosZ
    public double field_3874;  // x
    public double field_3854;  // y
    public double field_3871;  // z
    public double field_3852;  // velocityX
    public double field_3869;  // velocityY
    public double field_3850;  // velocityZ
    public int field_3866;  // age
    public int field_3847;  // maxAge
    public float field_3861 = 1.0F;  // red
    public float field_3842 = 1.0F;  // green
    public float field_3859 = 1.0F;  // blue
    public float field_3841 = 1.0F;  // alpha
    public float field_3844;  // gravityStrength (kept; the stand-in has no gravity)
    public float field_28786 = 0.98F;  // velocityMultiplier (kept; the stand-in has no drag)
    public boolean field_3862 = true;  // collidesWithWorld (kept; the stand-in has no collisions)
    private float spacingXZ;
    private float spacingY;
    private boolean dead;

    /** At rest at the position, living 4 to 40 ticks as in Minecraft. */
    protected class_703(class_638 world, double x, double y, double z) {
        method_3080(0.2F, 0.2F);
        field_3858 = field_3874 = x;
        field_3838 = field_3854 = y;
        field_3856 = field_3871 = z;
        field_3847 = (int) (4.0F / (ThreadLocalRandom.current().nextFloat() * 0.9F + 0.1F));
    }

    /** With the given velocity (Minecraft adds a random spread; the stand-in keeps it exact). */
    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        field_3852 = velocityX;
        field_3869 = velocityY;
        field_3850 = velocityZ;
    }

    /** The stand-in world has no light levels: full block and sky light. */
    public int method_3068(float tickDelta) { return 0xF000F0; }  // getBrightness

    /** Moves by the offset (no collisions). */
    public void method_3069(double dx, double dy, double dz) {  // move
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    /** Remembers the old position, ages, and dies at maxAge; else moves by its velocity. */
    public void method_3070() {  // tick
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
        } else {
            method_3069(field_3852, field_3869, field_3850);
        }
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);  // buildGeometry

    public void method_3080(float spacingXZ, float spacingY) {  // setBoundingBoxSpacing
        this.spacingXZ = spacingXZ;
        this.spacingY = spacingY;
    }

    public void method_3083(float alpha) { field_3841 = alpha; }  // setAlpha

    public void method_3084(float red, float green, float blue) {  // setColor
        field_3861 = red;
        field_3842 = green;
        field_3859 = blue;
    }

    public void method_3085() { dead = true; }  // markDead

    public boolean method_3086() { return !dead; }  // isAlive

    /** Grows the box with the scale. */
    public class_703 method_3087(float scale) {  // scale
        method_3080(0.2F * scale, 0.2F * scale);
        return this;
    }

    public abstract class_3999 method_18122();  // getType
}
