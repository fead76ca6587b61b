package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockEntityType: only what this mod calls. */
// Block entities are made by their block (class_2343), so a type is only told apart by identity.
public class class_2591<T extends class_2586> {
}
