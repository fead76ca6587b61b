package net.minecraft;

/** Stand-in for Minecraft 1.20.1's NamedScreenHandlerFactory: only what this mod calls. */
public interface class_3908 extends class_3914 {
    class_2561 method_5476();  // getDisplayName
}
