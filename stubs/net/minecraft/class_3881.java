package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ModelWithArms: only what this mod calls. */
public interface class_3881 {
}
