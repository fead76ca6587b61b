package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SpawnReason: only what this mod calls. */
public enum class_3730 {
    field_16469;  // SPAWNER
}
