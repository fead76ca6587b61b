package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BakedModelManager: only what this mod calls. */
public class class_1092 {
}
