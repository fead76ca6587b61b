package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Element: only what this mod calls. */
// What a screen hands mouse and keyboard events to; each says whether it used the event.
public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }  // mouseClicked

    default boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }  // keyPressed

    default boolean method_25400(char chr, int modifiers) { return false; }  // charTyped

    void method_25365(boolean focused);  // setFocused

    boolean method_25370();  // isFocused
}
