package net.minecraft;

/** Stand-in for Minecraft 1.20.1's AbstractNbtNumber: only what this mod calls. */
// An immutable number.
public abstract class class_2514 implements class_2520 {
    final Number value;

    class_2514(Number value) {
        this.value = value;
    }

    public int method_10701() { return value.intValue(); }  // intValue

    @Override
    public class_2520 method_10707() { return this; }  // copy

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2514 other && other.method_10711() == method_10711() && other.value.equals(value);
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Prints no type suffix such as b, L, f or d, unlike Minecraft.
     */
    @Override
    public String toString() { return value.toString(); }

    /** The long, float and double elements that NbtCompound's putLong/putFloat/putDouble store. */
    static final class Value extends class_2514 {
        private final byte type;

        Value(byte type, Number value) {
            super(value);
            this.type = type;
        }

        @Override
        public byte method_10711() { return type; }
    }
}
