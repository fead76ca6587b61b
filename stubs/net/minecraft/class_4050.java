package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityPose: only what this mod calls. */
public enum class_4050 {
    field_18076,  // STANDING
    field_18081;  // CROUCHING
}
