package net.minecraft;

/** Stand-in for Minecraft 1.20.1's UseAction: only what this mod calls. */
public enum class_1839 {
    field_8952,  // NONE
    field_8949;  // BLOCK
}
