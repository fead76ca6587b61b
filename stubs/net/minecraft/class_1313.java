package net.minecraft;

/** Stand-in for Minecraft 1.20.1's MovementType: only what this mod calls. */
public enum class_1313 {
    field_6308;  // SELF
}
