package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FlyingItemEntity: only what this mod calls. */
public interface class_3856 {
    class_1799 method_7495();  // getStack
}
