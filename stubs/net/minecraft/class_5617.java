package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityRendererFactory: only what this mod calls. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> method_32172(class_5618 context);  // create

    /** Context: what a renderer is built with; nothing here reads it. */
    class class_5618 { }
}
