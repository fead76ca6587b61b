package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HorseEntityRenderer: only what this mod calls. */
// Draws a horse in its coat, markings and armor; nothing is drawn here.
public class class_4009 extends class_897<class_1498> {
    public class_4009(class_5617.class_5618 context) {
        super(context);
    }
}
