package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Angerable: only what this mod calls. */
public interface class_5354 {
    void method_5980(class_1309 target);  // setTarget

    boolean method_18395(class_1309 target);  // canTarget
}
