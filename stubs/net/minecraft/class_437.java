package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's Screen: only what this mod calls. */
// Its children take the events: a click goes to the first child that uses it, which takes the focus; keys and typed
// characters go to the focused child. Draws nothing.
public abstract class class_437 {
    protected final class_2561 field_22785;  // title
    protected class_310 field_22787;  // client
    protected class_327 field_22793;  // textRenderer
    public int field_22789;  // width
    public int field_22790;  // height
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init: the screen takes the client's scaled window size and makes its children anew. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25395(null);
        method_25426();
    }

    protected void method_25426() { }  // init

    public void method_25393() { }  // tick

    protected <T extends class_364> T method_37063(T child) {  // addDrawableChild
        children.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {  // remove
        if (child == focused) method_25395(null);
        children.remove(child);
    }

    public List<? extends class_364> method_25396() { return children; }  // children

    public void method_25395(class_364 child) {  // setFocused
        if (focused != null) focused.method_25365(false);
        if (child != null) child.method_25365(true);
        focused = child;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {  // mouseClicked
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /** mouseScrolled: no child in this stand-in scrolls. */
    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    /**
     * Escape and Tab do nothing here, where in Minecraft Escape closes the screen by default and
     * Tab moves the focus.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {  // keyPressed
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) { return focused != null && focused.method_25400(chr, modifiers); }  // charTyped
}
