package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SoundCategory: only what this mod calls. */
public enum class_3419 {
    /**
     * Ordinals here differ from Minecraft's, which has more categories.
     */
    field_15245,  // BLOCKS
    field_15248,  // PLAYERS
    field_15251,  // HOSTILE
    field_15254;  // NEUTRAL
}
