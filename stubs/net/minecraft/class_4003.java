package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SpriteBillboardParticle: only what this mod calls. */
public abstract class class_4003 extends class_3940 {
    /** The sprites it is drawn from (a frame is never picked: nothing is drawn). */
    private class_4002 sprites;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18140(class_4002 spriteProvider) { sprites = spriteProvider; }  // setSprite

    /** As setSprite, while alive. */
    public void method_18142(class_4002 spriteProvider) {  // setSpriteForAge
        if (method_3086()) sprites = spriteProvider;
    }
}
