package net.minecraft;

/** Stand-in for Minecraft 1.20.1's UniformLootNumberProvider: only what this mod calls. */
// A number between min and max.
public class class_5662 implements class_5658 {
    private final float min;
    private final float max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }  // create

    @Override
    public float method_32454(class_8567 context) {  // nextFloat
        return min + context.method_51863().method_8409().method_43057() * (max - min);
    }

    @Override
    public int method_366(class_8567 context) {  // nextInt: whole numbers from round(min) to round(max)
        int lo = Math.round(min);
        int hi = Math.round(max);
        return hi <= lo ? lo : lo + context.method_51863().method_8409().method_43048(hi - lo + 1);
    }
}
