package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DrawContext: only what this mod calls. */
// Draws nothing.
public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final int scaledWidth;
    private final int scaledHeight;

    /** A context over a window of the given scaled size. */
    public class_332(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** A context over Minecraft's default window, 854 by 480 at GUI scale 2. */
    public class_332() {
        this(427, 240);
    }

    public int method_51421() { return scaledWidth; }  // getScaledWindowWidth

    public int method_51443() { return scaledHeight; }  // getScaledWindowHeight

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) { }  // drawTexture

    /** Returns the x after the text; nothing is drawn, so the text takes no width. */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) { return x; }  // drawTextWithShadow

    public void method_51422(float red, float green, float blue, float alpha) { }  // setShaderColor

    public class_4587 method_51448() { return matrices; }  // getMatrices
}
