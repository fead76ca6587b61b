package net.minecraft;

/** Stand-in for Minecraft 1.20.1's FeatureSet: only what this mod calls. */
// A set of feature flags; none are told apart here.
public final class class_7699 {
}
