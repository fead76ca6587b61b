package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BuiltinModelItemRenderer: only what this mod calls. */
public class class_756 {
    /** Draws nothing. */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) { }  // render
}
