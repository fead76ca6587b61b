package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FlowableFluid: only what this mod calls. */
public abstract class class_3609 extends class_3611 {
    private final class_3610 stillFalling = new class_3610(this, true);

    /** getStill: the source state, falling or not. */
    public class_3610 method_15729(boolean falling) { return falling ? stillFalling : still; }
}
