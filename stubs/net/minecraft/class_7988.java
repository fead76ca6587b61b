package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VariantHolder: only what this mod calls. */
public interface class_7988<T> {
    T method_47827();  // getVariant
}
