package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityModel: only what this mod calls. */
public abstract class class_583<T extends class_1297> extends class_3879 {
}
