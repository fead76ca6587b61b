package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LootContextParameters: only what this mod calls. */
public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("this_entity"));  // THIS_ENTITY
    public static final class_169<class_2680> field_1224 = new class_169<>(new class_2960("block_state"));  // BLOCK_STATE
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("origin"));  // ORIGIN
}
