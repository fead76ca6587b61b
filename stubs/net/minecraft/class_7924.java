package net.minecraft;

/** Stand-in for Minecraft 1.20.1's RegistryKeys: only what this mod calls. */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29179(new class_2960("item"));  // ITEM
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29179(new class_2960("damage_type"));  // DAMAGE_TYPE
}
