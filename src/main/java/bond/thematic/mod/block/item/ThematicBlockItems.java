/*
 * Every field is filled while the class loads, in the order written. Each one goes through plain,
 * register or item. register puts the block into the block registry under thematic:<id> and then
 * calls item. item wraps the block in a class_1747 with default item settings, registers that
 * under the same id in the item registry, and returns it. So a block and its item always share one
 * id, and each field holds the item.
 */
package bond.thematic.mod.block.item;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.BlockSuitBench;
import bond.thematic.mod.block.decoration.BlockPhone;
import bond.thematic.mod.block.decoration.BlockPhoneBooth;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The mod's placeable blocks and their block items, registered under one thematic id each when
 * this class loads. Blocks without their own class are plain solid blocks.
 */
public class ThematicBlockItems {
    /**
     * Cage blocks, plain like most entries. Each plain call fetches the block from
     * BlockRegistry.plain() and registers it under the id given here.
     */
    public static final class_1747 CAGE_BLOCK = plain("cage_block");
    public static final class_1747 NTH_METAL_CAGE_BLOCK = plain("nth_metal_cage_block");
    /**
     * The glass stairs, one uncoloured and then the sixteen stained colours, each with its own id.
     * For example, plain("red_stained_glass_stairs") registers block
     * thematic:red_stained_glass_stairs and then the item with that same id.
     */
    public static final class_1747 GLASS_STAIRS = plain("glass_stairs");
    public static final class_1747 WHITE_STAINED_GLASS_STAIRS = plain("white_stained_glass_stairs");
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_STAIRS = plain("light_gray_stained_glass_stairs");
    public static final class_1747 GRAY_STAINED_GLASS_STAIRS = plain("gray_stained_glass_stairs");
    public static final class_1747 BLACK_STAINED_GLASS_STAIRS = plain("black_stained_glass_stairs");
    public static final class_1747 BROWN_STAINED_GLASS_STAIRS = plain("brown_stained_glass_stairs");
    public static final class_1747 RED_STAINED_GLASS_STAIRS = plain("red_stained_glass_stairs");
    public static final class_1747 ORANGE_STAINED_GLASS_STAIRS = plain("orange_stained_glass_stairs");
    public static final class_1747 YELLOW_STAINED_GLASS_STAIRS = plain("yellow_stained_glass_stairs");
    public static final class_1747 LIME_STAINED_GLASS_STAIRS = plain("lime_stained_glass_stairs");
    public static final class_1747 GREEN_STAINED_GLASS_STAIRS = plain("green_stained_glass_stairs");
    public static final class_1747 CYAN_STAINED_GLASS_STAIRS = plain("cyan_stained_glass_stairs");
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_STAIRS = plain("light_blue_stained_glass_stairs");
    public static final class_1747 BLUE_STAINED_GLASS_STAIRS = plain("blue_stained_glass_stairs");
    public static final class_1747 PURPLE_STAINED_GLASS_STAIRS = plain("purple_stained_glass_stairs");
    public static final class_1747 MAGENTA_STAINED_GLASS_STAIRS = plain("magenta_stained_glass_stairs");
    public static final class_1747 PINK_STAINED_GLASS_STAIRS = plain("pink_stained_glass_stairs");
    /**
     * The glass slabs follow the same pattern as the stairs: one uncoloured slab, then one per
     * stained colour, each registered as its own plain block and item.
     */
    public static final class_1747 GLASS_SLAB = plain("glass_slab");
    public static final class_1747 WHITE_STAINED_GLASS_SLAB = plain("white_stained_glass_slab");
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_SLAB = plain("light_gray_stained_glass_slab");
    public static final class_1747 GRAY_STAINED_GLASS_SLAB = plain("gray_stained_glass_slab");
    public static final class_1747 BLACK_STAINED_GLASS_SLAB = plain("black_stained_glass_slab");
    public static final class_1747 BROWN_STAINED_GLASS_SLAB = plain("brown_stained_glass_slab");
    public static final class_1747 RED_STAINED_GLASS_SLAB = plain("red_stained_glass_slab");
    public static final class_1747 ORANGE_STAINED_GLASS_SLAB = plain("orange_stained_glass_slab");
    public static final class_1747 YELLOW_STAINED_GLASS_SLAB = plain("yellow_stained_glass_slab");
    public static final class_1747 LIME_STAINED_GLASS_SLAB = plain("lime_stained_glass_slab");
    public static final class_1747 GREEN_STAINED_GLASS_SLAB = plain("green_stained_glass_slab");
    public static final class_1747 CYAN_STAINED_GLASS_SLAB = plain("cyan_stained_glass_slab");
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_SLAB = plain("light_blue_stained_glass_slab");
    public static final class_1747 BLUE_STAINED_GLASS_SLAB = plain("blue_stained_glass_slab");
    public static final class_1747 PURPLE_STAINED_GLASS_SLAB = plain("purple_stained_glass_slab");
    public static final class_1747 MAGENTA_STAINED_GLASS_SLAB = plain("magenta_stained_glass_slab");
    public static final class_1747 PINK_STAINED_GLASS_SLAB = plain("pink_stained_glass_slab");
    /**
     * Plain blocks from here on unless a field names its own block class or uses item directly.
     */
    public static final class_1747 ONE_WAY_GLASS = plain("one_way_glass");
    public static final class_1747 POWER_DAMPENER = plain("power_dampener");
    /**
     * Only the item is registered here. The block is BlockRegistry.WAVE_SPAWNER, which this class
     * does not register, and ThematicBlockEntities ties the wave spawner block entity type to that
     * same block.
     */
    public static final class_1747 WAVE_SPAWNER = item("wave_spawner", BlockRegistry.WAVE_SPAWNER);
    /**
     * Decoration blocks. Each is a plain block and its item under the id shown.
     */
    public static final class_1747 JARRO = plain("jarro");
    public static final class_1747 KANDOR = plain("kandor");
    public static final class_1747 FIRST_AID_KIT = plain("first_aid_kit");
    public static final class_1747 TONY_STARK_HEART = plain("tony_stark_heart");
    public static final class_1747 WET_FLOOR_SIGN = plain("wet_floor_sign");
    public static final class_1747 PRINTER = plain("printer");
    public static final class_1747 BRAZIER = plain("brazier");
    public static final class_1747 SOUL_BRAZIER = plain("soul_brazier");
    /**
     * The payphone has its own block class, BlockPhone. It is built with a new default settings
     * object and goes through register, not plain.
     */
    public static final class_1747 PAYPHONE = register("payphone", new BlockPhone(class_4970.class_2251.method_9637()));
    /**
     * The phone booth has its own class, BlockPhoneBooth, and is registered the same way as the
     * payphone.
     */
    public static final class_1747 METROPOLIS_PHONE_BOOTH = register("metropolis_phone_booth",
            new BlockPhoneBooth(class_4970.class_2251.method_9637()));
    /**
     * The paintings, statues and household items below are all plain blocks with matching items.
     */
    public static final class_1747 AVENGERS_PAINTING = plain("avengers_painting");
    public static final class_1747 WATER_COOLER = plain("water_cooler");
    public static final class_1747 KNIGHT_STATUE = plain("knight_statue");
    public static final class_1747 PALADIN_STATUE = plain("paladin_statue");
    public static final class_1747 ATLANTEAN_STATUE = plain("atlantean_statue");
    public static final class_1747 PIZZA_BOX = plain("pizza_box");
    public static final class_1747 COFFEE_MAKER = plain("coffee_maker");
    public static final class_1747 BLENDER = plain("blender");
    public static final class_1747 SCARECROW = plain("scarecrow");
    public static final class_1747 HAT_RACK = plain("hat_rack");
    public static final class_1747 MAILBOX = plain("mailbox");
    public static final class_1747 HAY_STACK = plain("hay_stack");
    public static final class_1747 BATCOMPUTER = plain("batcomputer");
    public static final class_1747 DISPLAY_CASE = plain("display_case");
    public static final class_1747 FUNKO_DISPLAY = plain("funko_display");
    public static final class_1747 FRIDGE = plain("fridge");
    public static final class_1747 FRIDGE_BLACK = plain("fridge_black");
    public static final class_1747 LARGE_BOOKSHELF = plain("large_bookshelf");
    /**
     * Team paintings. Each one is a separate plain block with its own id.
     */
    public static final class_1747 JL_PAINTING = plain("jl_painting");
    public static final class_1747 JSA_PAINTING = plain("jsa_painting");
    public static final class_1747 TITANS_PAINTING = plain("titans_painting");
    public static final class_1747 ARROWFAMILY_PAINTING = plain("arrowfamily_painting");
    public static final class_1747 BATFAMILY_PAINTING = plain("batfamily_painting");
    public static final class_1747 FANTASTIC4_PAINTING = plain("fantastic4_painting");
    public static final class_1747 X_MEN_PAINTING = plain("x_men_painting");
    public static final class_1747 CORKBOARD = plain("corkboard");
    public static final class_1747 MIMIR = plain("mimir");
    public static final class_1747 SHOOTING_RANGE_TARGET = plain("shooting_range_target");
    public static final class_1747 BAT_SIGNAL = plain("bat_signal");
    public static final class_1747 VINTAGE_RADIO = plain("vintage_radio");
    public static final class_1747 GRANDFATHER_CLOCK = plain("grandfather_clock");
    public static final class_1747 VAULTBOY = plain("vaultboy");
    public static final class_1747 JASON_MASK = plain("jason_mask");
    public static final class_1747 MICROWAVE = plain("microwave");
    public static final class_1747 CARD_DECK = plain("card_deck");
    public static final class_1747 ARCADE_MACHINE = plain("arcade_machine");
    public static final class_1747 JEDI_HOLOCRON = plain("jedi_holocron");
    public static final class_1747 SITH_HOLOCRON = plain("sith_holocron");
    public static final class_1747 PLAYING_CARDS = plain("playing_cards");
    public static final class_1747 PLATE = plain("plate");
    /**
     * The suit bench is built as a BlockSuitBench, so using the placed block opens the bench menu.
     * Its item has the id thematic:suit_bench, the same path as the recipe type and the REI
     * category.
     */
    public static final class_1747 SUIT_BENCH = register("suit_bench", new BlockSuitBench(class_4970.class_2251.method_9637()));

    /** Registers a plain block and its item under the id. */
    private static class_1747 plain(String id) {
        // Takes a block from BlockRegistry.plain() and registers it together with its item under
        // the id.
        return register(id, BlockRegistry.plain());
    }

    /** Registers the block and its item under the id. */
    private static class_1747 register(String id, class_2248 block) {
        // Registers the block first. item then builds the item around this same block instance.
        class_2378.method_10230(class_7923.field_41175, new class_2960("thematic", id), block);
        // The returned item is the one just put into the item registry.
        return item(id, block);
    }

    /** Registers the item of a block registered elsewhere. */
    private static class_1747 item(String id, class_2248 block) {
        // method_10230 returns the entry it registers, so the caller gets the same item object the
        // registry holds. None of these helpers reads a static field of this class, so they work
        // while the fields above are still being assigned.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("thematic", id),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Empty. Calling it loads the class, and loading runs every registration above once.
     */
    public static void init() {
    }
}
