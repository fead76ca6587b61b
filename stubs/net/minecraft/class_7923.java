/*
 * Holds only these twelve registries, where Minecraft's Registries holds many more.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Registries: only what this mod calls. */
// Entries arrive as their holders load.
public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(key("sound_event"));  // SOUND_EVENT
    public static final class_2378<class_1291> field_41174 = new class_2378<>(key("mob_effect"));  // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = new class_7922<>(key("block"), new class_2960("air"));  // BLOCK
    public static final class_2378<class_1887> field_41176 = new class_2378<>(key("enchantment"));  // ENCHANTMENT
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(key("entity_type"), new class_2960("pig"));  // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, new class_2960("air"));  // ITEM
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(key("particle_type"));  // PARTICLE_TYPE
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(key("block_entity_type"));  // BLOCK_ENTITY_TYPE
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(key("menu"));  // SCREEN_HANDLER
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>(key("recipe_type"));  // RECIPE_TYPE
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(key("recipe_serializer"));  // RECIPE_SERIALIZER
    public static final class_2378<class_1320> field_41190 = new class_2378<>(key("attribute"));  // ATTRIBUTE

    private static <T> class_5321<class_2378<T>> key(String name) {
        return class_5321.method_29179(new class_2960(name));
    }
}
