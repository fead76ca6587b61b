package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Fluid: only what this mod calls. */
public abstract class class_3611 {
    // The still state; "no fluid" has only this one.
    final class_3610 still = new class_3610(this, false);

    /** getTickRate: how many ticks between the fluid's spreading steps. */
    public abstract int method_15789(class_4538 world);
}
