package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HandledScreen: only what this mod calls. */
// The client screen of an open menu; draws nothing.
public abstract class class_465<T extends class_1703> {
    protected final T field_2797;  // handler
    protected final class_2561 field_22785;  // title
    protected int field_2776;  // x
    protected int field_2800;  // y

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
        this.field_22785 = title;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);  // drawBackground
}
