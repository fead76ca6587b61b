package net.minecraft;

/** Stand-in for Minecraft 1.20.1's KeyBinding: only what this mod calls. */
public class class_304 {
    private final String translationKey;
    /** The key it is bound to (Fabric's KeyBindingHelper reads it). */
    public class_3675.class_306 field_1655;  // boundKey
    private boolean pressed;
    private int timesPressed;

    /** The category only sorts the controls screen, which the stand-in does not have. */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        // Minecraft also lists the binding by translation key; this stub does not.
        this.translationKey = translationKey;
        this.field_1655 = type.method_1447(code);
    }

    public String method_1431() { return translationKey; }  // getTranslationKey

    public boolean method_1434() { return pressed; }  // isPressed

    /** Consumes one queued press; false once none is left. */
    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /**
     * setPressed, called by the host's keyboard: holds the key down or lets it go. Going down also
     * queues one press, as Minecraft's keyboard handler does on a key-down.
     */
    public void method_23481(boolean pressed) {
        if (pressed && !this.pressed) timesPressed++;
        this.pressed = pressed;
    }
}
