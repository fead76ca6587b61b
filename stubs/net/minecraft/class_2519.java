package net.minecraft;

/** Stand-in for Minecraft 1.20.1's NbtString: only what this mod calls. */
public class class_2519 implements class_2520 {
    final String value;

    private class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) { return new class_2519(value); }  // of

    public String method_10714() { return value; }  // asString

    @Override
    public byte method_10711() { return 8; }

    @Override
    public class_2520 method_10707() { return this; }  // copy

    @Override
    public boolean equals(Object o) { return o instanceof class_2519 other && other.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Minecraft escapes quotes and backslashes in the value; this stub wraps the value in double
     * quotes as is.
     */
    @Override
    public String toString() { return '"' + value + '"'; }
}
