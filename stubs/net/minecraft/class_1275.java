package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Nameable: only what this mod calls. */
public interface class_1275 {
    class_2561 method_5477();  // getName

    default class_2561 method_5476() { return method_5477(); }  // getDisplayName
}
