package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BooleanBiFunction: only what this mod calls. */
public interface class_247 {
    class_247 field_1366 = (a, b) -> a || b;  // OR

    boolean apply(boolean a, boolean b);
}
