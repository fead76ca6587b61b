package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Position: only what this mod calls. */
public interface class_2374 {
    double method_10216();  // getX

    double method_10214();  // getY

    double method_10215();  // getZ
}
