package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Enchantment: only what this mod calls. */
// Known by its ENCHANTMENT registry id.
public class class_1887 {
}
