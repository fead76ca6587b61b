/*
 * Registers only the blocks this mod uses, each from three flags rather than Minecraft's full
 * block settings.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Blocks: only what this mod calls. */
// Each is registered under its vanilla id.
public class class_2246 {
    public static final class_2248 field_10124 = register("air", settings(false, true, true));
    public static final class_2248 field_10340 = register("stone", settings(true, false, false));
    public static final class_2248 field_9987 = register("bedrock", settings(true, false, false));
    public static final class_2248 field_10474 = register("granite", settings(true, false, false));
    public static final class_2248 field_10508 = register("diorite", settings(true, false, false));
    public static final class_2248 field_10115 = register("andesite", settings(true, false, false));
    public static final class_2248 field_28888 = register("deepslate", settings(true, false, false));
    public static final class_2248 field_27165 = register("tuff", settings(true, false, false));
    public static final class_2248 field_27114 = register("calcite", settings(true, false, false));
    public static final class_2248 field_28049 = register("dripstone_block", settings(true, false, false));
    /**
     * Every water state gives still, non-falling water as its fluid state, while Minecraft's water
     * block takes its fluid state from its level.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(settings(false, true, false)) {
        @Override
        public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    });
    public static final class_2248 field_10164 = register("lava", settings(false, true, false));
    public static final class_2248 field_10036 = register("fire", settings(false, true, false));
    public static final class_2248 field_10571 = register("gold_ore", settings(true, false, false));
    public static final class_2248 field_29026 = register("deepslate_gold_ore", settings(true, false, false));
    public static final class_2248 field_10212 = register("iron_ore", settings(true, false, false));
    public static final class_2248 field_29027 = register("deepslate_iron_ore", settings(true, false, false));
    public static final class_2248 field_10418 = register("coal_ore", settings(true, false, false));
    public static final class_2248 field_29219 = register("deepslate_coal_ore", settings(true, false, false));
    public static final class_2248 field_23077 = register("nether_gold_ore", settings(true, false, false));
    public static final class_2248 field_10090 = register("lapis_ore", settings(true, false, false));
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", settings(true, false, false));
    public static final class_2248 field_10442 = register("diamond_ore", settings(true, false, false));
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", settings(true, false, false));
    public static final class_2248 field_10080 = register("redstone_ore", settings(true, false, false));
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", settings(true, false, false));
    public static final class_2248 field_10013 = register("emerald_ore", settings(true, false, false));
    public static final class_2248 field_29220 = register("deepslate_emerald_ore", settings(true, false, false));
    public static final class_2248 field_10213 = register("nether_quartz_ore", settings(true, false, false));
    public static final class_2248 field_27120 = register("copper_ore", settings(true, false, false));
    public static final class_2248 field_29221 = register("deepslate_copper_ore", settings(true, false, false));
    public static final class_2248 field_22109 = register("ancient_debris", settings(true, false, false));
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings(false, false, false)));  // WHEAT
    // A log and planks, so the LOGS and PLANKS tags the mod checks have a vanilla member each.
    static final class_2248 OAK_PLANKS = register("oak_planks", settings(true, false, false));
    /**
     * This is a plain single-state block here, while Minecraft's oak log is a pillar block with an
     * axis property.
     */
    static final class_2248 OAK_LOG = register("oak_log", settings(true, false, false));

    /**
     * Only these three flags are set, while Minecraft's settings for the solid blocks also give
     * hardness, resistance, sound and map colour.
     */
    private static class_4970.class_2251 settings(boolean collidable, boolean replaceable, boolean air) {
        class_4970.class_2251 settings = new class_4970.class_2251();
        settings.collidable = collidable;
        settings.replaceable = replaceable;
        settings.air = air;
        return settings;
    }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return register(id, new class_2248(settings));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), block);
    }
}
