package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LocalDifficulty: only what this mod calls. */
// Passed to a mob's initialize; the stand-in reads nothing from it.
public class class_1266 {
}
