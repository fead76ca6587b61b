package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HeldItemFeatureRenderer: only what this mod calls. */
// Draws the items in both hands.
public class class_989<T extends class_1309, M extends class_583<T> & class_3881> extends class_3887<T, M> {
    public class_989(class_3883<T, M> context, class_759 heldItemRenderer) {
        // Unlike Minecraft, heldItemRenderer is dropped.
        super(context);
    }
}
