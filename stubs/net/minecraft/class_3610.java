package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FluidState: only what this mod calls. */
// A fluid and whether it is falling.
public class class_3610 {
    private final class_3611 fluid;
    private final boolean falling;

    class_3610(class_3611 fluid, boolean falling) {
        this.fluid = fluid;
        this.falling = falling;
    }

    public class_3611 method_15772() { return fluid; }  // getFluid

    public boolean method_39360(class_3611 fluid) { return this.fluid == fluid; }  // isOf
}
