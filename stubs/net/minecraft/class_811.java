package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ModelTransformationMode: only what this mod calls. */
public enum class_811 {
    /**
     * No constants, unlike Minecraft, which has GUI, GROUND and others.
     */
    ;
}
