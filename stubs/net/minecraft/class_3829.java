package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Clearable: only what this mod calls. */
public interface class_3829 {
    void method_5448();  // clear
}
