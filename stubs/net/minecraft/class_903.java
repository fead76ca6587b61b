package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EmptyEntityRenderer: only what this mod calls. */
// Draws nothing, as in Minecraft.
public class class_903<T extends class_1297> extends class_897<T> {
    public class_903(class_5617.class_5618 context) {
        super(context);
    }
}
