package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FeatureRenderer: only what this mod calls. */
// A layer drawn over an entity's model, such as its armor; nothing is drawn here.
public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    /**
     * The context is dropped here, unlike Minecraft, which keeps it for getContextModel.
     */
    protected class_3887(class_3883<T, M> context) { }
}
