package net.minecraft;

/** Stand-in for Minecraft 1.20.1's OutlineVertexConsumerProvider: only what this mod calls. */
public class class_4618 implements class_4597 {
    private final class_4597.class_4598 parent;

    public class_4618(class_4597.class_4598 parent) {
        this.parent = parent;
    }

    /**
     * Only the parent's buffer here, where Minecraft also feeds an outline buffer for layers that
     * have an outline.
     */
    @Override
    public class_4588 getBuffer(class_1921 layer) { return parent.getBuffer(layer); }
}
