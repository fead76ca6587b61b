package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemRenderer: only what this mod calls. */
public class class_918 {
    /** The layer's buffer; with glint Minecraft adds a glint pass, which the stand-in does not draw. */
    public static class_4588 method_27952(class_4597 provider, class_1921 layer, boolean solid, boolean glint) {  // getArmorGlintConsumer
        return provider.getBuffer(layer);
    }
}
