package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Packet: only what this mod calls. */
// T is the listener that handles it.
public interface class_2596<T> {
}
