package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FeatureFlags: only what this mod calls. */
public class class_7701 {
    public static final class_7699 field_40182 = new class_7699();  // VANILLA_FEATURES
}
