package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's TextFieldWidget: only what this mod calls. */
// The cursor stays at the end: a typed character is added there, up to the 32 characters allowed.
public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }  // setChangedListener

    public String method_1882() { return text; }  // getText

    /** keyPressed: backspace, in a focused field, takes the last character off. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || !field_22764 || !method_25370() || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        if (changedListener != null) changedListener.accept(text);
        return true;
    }

    /** charTyped: a focused, visible field takes a printable character, and tells its listener of the new text. */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!field_22764 || !method_25370() || chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (text.length() < 32) {
            text += chr;
            if (changedListener != null) changedListener.accept(text);
        }
        return true;
    }
}
