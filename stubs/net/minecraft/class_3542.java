package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StringIdentifiable: only what this mod calls. */
public interface class_3542 {
    String method_15434();  // asString
}
