package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HeightLimitView: only what this mod calls. */
public interface class_5539 {
    int method_31600();  // getTopY
}
