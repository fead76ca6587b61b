package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityData: only what this mod calls. */
// Data a mob's initialize hands on to its group.
public interface class_1315 {
}
