package net.minecraft;

/** Stand-in for Minecraft 1.20.1's MathHelper: only what this mod calls. */
public class class_3532 {
    public static int method_15357(double value) { return (int) Math.floor(value); }  // floor

    public static int method_15384(double value) { return (int) Math.ceil(value); }  // ceil

    public static float method_15363(float value, float min, float max) {  // clamp
        return value < min ? min : Math.min(value, max);
    }

    /** hashCode: Minecraft's position hash. */
    public static long method_15371(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    /** wrapDegrees: into [-180, 180). */
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static double method_16436(double delta, double start, double end) {  // lerp
        return start + delta * (end - start);
    }
}
