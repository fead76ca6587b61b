package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ClickableWidget: only what this mod calls. */
// A box on the screen with a message; a left click inside it, while it is active and visible, is its onClick. Draws nothing.
public abstract class class_339 implements class_364 {
    private final int x;
    private int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    public boolean field_22763 = true;  // active
    public boolean field_22764 = true;  // visible
    private boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }  // getX

    public int method_46427() { return y; }  // getY

    public void method_46419(int y) { this.y = y; }  // setY

    public class_2561 method_25369() { return message; }  // getMessage

    public void method_25348(double mouseX, double mouseY) { }  // onClick

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {  // mouseClicked
        if (!field_22763 || !field_22764 || button != 0) return false;
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        // Minecraft plays the click sound first; this stub plays none.
        method_25348(mouseX, mouseY);
        return true;
    }

    @Override
    public void method_25365(boolean focused) { this.focused = focused; }

    @Override
    public boolean method_25370() { return focused; }
}
