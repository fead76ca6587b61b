package net.minecraft;

/** Stand-in for Minecraft 1.20.1's OverlayTexture: only what this mod calls. */
public class class_4608 {
    /** u 0, v 10 packed as u | v << 16: no hurt flash, no white flash. */
    public static final int field_21444 = 10 << 16;  // DEFAULT_UV
}
