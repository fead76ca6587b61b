package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ShapeContext: only what this mod calls. */
// Nothing; shapes here ignore who asks.
public interface class_3726 {
}
