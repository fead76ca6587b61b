package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BufferBuilderStorage: only what this mod calls. */
public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();
    private final class_4597.class_4598 effectVertexConsumers = new class_4597.class_4598();
    /**
     * Unlike Minecraft's, this one only forwards to the entity buffers and adds no outline.
     */
    private final class_4618 outlineVertexConsumers = new class_4618(entityVertexConsumers);

    public class_4597.class_4598 method_23000() { return entityVertexConsumers; }  // getEntityVertexConsumers

    public class_4597.class_4598 method_23001() { return effectVertexConsumers; }  // getEffectVertexConsumers

    public class_4618 method_23003() { return outlineVertexConsumers; }  // getOutlineVertexConsumers
}
