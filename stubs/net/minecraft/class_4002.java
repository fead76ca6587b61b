package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SpriteProvider: only what this mod calls. */
public interface class_4002 {
}
