package net.minecraft;

/** Stand-in for Minecraft 1.20.1's NbtByte: only what this mod calls. */
public class class_2481 extends class_2514 {
    public static final class_2481 field_21026 = new class_2481((byte) 0);  // ZERO
    public static final class_2481 field_21027 = new class_2481((byte) 1);  // ONE

    private class_2481(byte value) {
        super(value);
    }

    /** of: the shared ZERO and ONE for 0 and 1, as Minecraft caches every byte. */
    public static class_2481 method_23233(byte value) {
        // Bytes other than 0 and 1 get a new object each call here.
        return value == 0 ? field_21026 : value == 1 ? field_21027 : new class_2481(value);
    }

    @Override
    public byte method_10711() { return 1; }
}
