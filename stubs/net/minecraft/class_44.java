package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ConstantLootNumberProvider: only what this mod calls. */
public class class_44 implements class_5658 {
    private final float value;

    private class_44(float value) {
        this.value = value;
    }

    public static class_44 method_32448(float value) { return new class_44(value); }  // create

    @Override
    public float method_32454(class_8567 context) { return value; }  // nextFloat
}
