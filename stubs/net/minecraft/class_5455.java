package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DynamicRegistryManager: only what this mod calls. */
// Passed along, never asked.
public interface class_5455 {
}
