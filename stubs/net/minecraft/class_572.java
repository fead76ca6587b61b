package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BipedEntityModel: only what this mod calls. */
// Its head part.
public class class_572<T extends class_1309> extends class_583<T> implements class_3881 {
    public final class_630 field_3398 = new class_630();  // head

    public class_572() { }

    /** Built from the model's root part. */
    public class_572(class_630 root) { }

    public void method_2805(boolean visible) {  // setVisible
        // Minecraft also sets the hat, body, arms and legs.
        field_3398.field_3665 = visible;
    }

    /** Draws nothing. */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) { }  // render
}
