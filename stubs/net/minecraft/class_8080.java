package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LimbAnimator: only what this mod calls. */
// Limb swing state for rendering, which the stand-in does not draw.
public class class_8080 {
}
