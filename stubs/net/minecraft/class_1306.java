package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Arm: only what this mod calls. */
public enum class_1306 {
    /**
     * Minecraft's Arm also has LEFT. This stub has only RIGHT.
     */
    field_6183;  // RIGHT
}
