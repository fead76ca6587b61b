package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemConvertible: only what this mod calls. */
public interface class_1935 {
    /**
     * This gives null here, while Minecraft's implementers give their item.
     */
    public default class_1792 method_8389() { return null; }  // asItem
}
