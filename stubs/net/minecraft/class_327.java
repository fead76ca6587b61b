package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TextRenderer: only what this mod calls. */
public class class_327 {
}
