package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityAttributes: only what this mod calls. */
// Registered in class_7923.field_41190 on load.
public class class_5134 {
    public static final class_1320 field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);  // MAX_HEALTH
    public static final class_1320 field_23717 = register("generic.follow_range", 32.0, 0.0, 2048.0);  // FOLLOW_RANGE
    public static final class_1320 field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);  // KNOCKBACK_RESISTANCE
    public static final class_1320 field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);  // MOVEMENT_SPEED
    public static final class_1320 field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);  // ATTACK_DAMAGE
    public static final class_1320 field_23722 = register("generic.attack_knockback", 0.0, 0.0, 5.0);  // ATTACK_KNOCKBACK
    public static final class_1320 field_23723 = register("generic.attack_speed", 4.0, 0.0, 1024.0);  // ATTACK_SPEED
    public static final class_1320 field_23724 = register("generic.armor", 0.0, 0.0, 30.0);  // ARMOR
    public static final class_1320 field_23725 = register("generic.armor_toughness", 0.0, 0.0, 20.0);  // ARMOR_TOUGHNESS
    public static final class_1320 field_23728 = register("horse.jump_strength", 0.7, 0.0, 2.0);  // HORSE_JUMP_STRENGTH

    /**
     * Minecraft flags some of these attributes, such as max health and movement speed, as tracked
     * so clients receive their values; this stub registers none of them as tracked.
     */
    private static class_1320 register(String id, double defaultValue, double min, double max) {
        return class_2378.method_10230(class_7923.field_41190, new class_2960(id), new class_1320("attribute.name." + id, defaultValue, min, max));
    }
}
