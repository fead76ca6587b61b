package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SmallTropicalFishEntityModel: only what this mod calls. */
public class class_609<T extends class_1297> extends class_583<T> {
    public class_609(class_630 root) { }

    /** Draws nothing. */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { }  // render
}
