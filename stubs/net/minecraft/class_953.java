package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FlyingItemEntityRenderer: only what this mod calls. */
// Draws the entity's stack as a flying item; nothing is drawn here.
public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    public class_953(class_5617.class_5618 context) {
        super(context);
    }
}
