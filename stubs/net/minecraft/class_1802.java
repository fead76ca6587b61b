/*
 * Registers every item here under its minecraft id when the class loads; only bone meal and the
 * bow get their own item classes.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Items: only what this mod calls. */
// Each is registered under its vanilla id.
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());  // AIR
    /**
     * Unlike Minecraft, where these blocks, seeds, carrot and potato are block items that place a
     * block and the foods can be eaten, this stub makes each of them a plain item.
     */
    public static final class_1792 field_20391 = register("stone", new class_1792.class_1793());  // STONE
    public static final class_1792 field_20412 = register("cobblestone", new class_1792.class_1793());  // COBBLESTONE
    public static final class_1792 field_28866 = register("deepslate", new class_1792.class_1793());  // DEEPSLATE
    public static final class_1792 field_29025 = register("cobbled_deepslate", new class_1792.class_1793());  // COBBLED_DEEPSLATE
    public static final class_1792 field_8491 = register("dandelion", new class_1792.class_1793());  // DANDELION
    public static final class_1792 field_8477 = register("diamond", new class_1792.class_1793());  // DIAMOND
    public static final class_1792 field_8687 = register("emerald", new class_1792.class_1793());  // EMERALD
    public static final class_1792 field_8324 = class_2378.method_10230(class_7923.field_41178,
            new class_2960("minecraft", "bone_meal"), new class_1752(new class_1792.class_1793()));  // BONE_MEAL
    public static final class_1792 field_8153 = register("feather", new class_1792.class_1793());  // FEATHER
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1792.class_1793());  // WHEAT_SEEDS
    public static final class_1792 field_8861 = register("wheat", new class_1792.class_1793());  // WHEAT
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793());  // BREAD
    public static final class_1792 field_8674 = register("writable_book", new class_1792.class_1793().method_7889(1));  // WRITABLE_BOOK
    public static final class_1792 field_8188 = register("melon_seeds", new class_1792.class_1793());  // MELON_SEEDS
    public static final class_1792 field_8706 = register("pumpkin_seeds", new class_1792.class_1793());  // PUMPKIN_SEEDS
    public static final class_1792 field_8179 = register("carrot", new class_1792.class_1793());  // CARROT
    public static final class_1792 field_8567 = register("potato", new class_1792.class_1793());  // POTATO
    public static final class_1792 field_8512 = register("baked_potato", new class_1792.class_1793());  // BAKED_POTATO
    public static final class_1792 field_8071 = register("golden_carrot", new class_1792.class_1793());  // GOLDEN_CARROT
    public static final class_1792 field_8309 = register("beetroot_seeds", new class_1792.class_1793());  // BEETROOT_SEEDS
    public static final class_1792 field_8186 = register("beetroot", new class_1792.class_1793());  // BEETROOT
    public static final class_1792 field_8107 = register("arrow", new class_1792.class_1793());  // ARROW
    public static final class_1792 field_8102 = class_2378.method_10230(class_7923.field_41178,
            new class_2960("minecraft", "bow"), new class_1753(new class_1792.class_1793().method_7889(1)));  // BOW

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(settings));
    }
}
