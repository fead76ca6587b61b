package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Explosion: only what this mod calls. */
// A type for explosion damage.
public class class_1927 {
}
