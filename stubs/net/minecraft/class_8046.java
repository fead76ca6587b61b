package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Ownable: only what this mod calls. */
public interface class_8046 {
    class_1297 method_24921();  // getOwner
}
