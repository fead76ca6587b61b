package net.minecraft;

/** Stand-in for Minecraft 1.20.1's GameOptions: only what this mod calls. */
public class class_315 {
    /**
     * Fixed here; in Minecraft the perspective key cycles it.
     */
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() { return perspective; }  // getPerspective
}
