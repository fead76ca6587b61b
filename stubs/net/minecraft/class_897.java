package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityRenderer: only what this mod's renderers reach. */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) { }

    /** render: the name tag only, which is not drawn here. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { }
}
