package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ScreenHandlerFactory: only what this mod calls. */
public interface class_3914 {
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);  // createMenu
}
