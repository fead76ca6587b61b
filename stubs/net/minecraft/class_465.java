package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HandledScreen: only what this mod calls. */
// The client screen of an open menu, its background centred in the window; draws nothing.
public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;  // backgroundWidth
    protected int field_2779 = 166;  // backgroundHeight
    protected final T field_2797;  // handler
    protected int field_2776;  // x
    protected int field_2800;  // y

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {  // init
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** tick: the menu's own tick follows the screen's. */
    @Override
    public final void method_25393() {
        super.method_25393();
        // This runs every tick here, where Minecraft closes the menu instead once the player is
        // dead or removed.
        method_37432();
    }

    protected void method_37432() { }  // handledScreenTick

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);  // drawBackground
}
