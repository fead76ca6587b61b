package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * The materials suits are crafted from, registered when this class loads.
 */
public class SuitIngredients {
    /** Held by a player, it weakens nearby wearers of kryptonite-weak suits (WeaknessKryptonite), which wear it down. */
    public static final class_1792 KRYPTONITE = ItemRegistry.registerItem(new class_1792(new FabricItemSettings().method_7895(100)), new class_2960("thematic", "kryptonite"));
    /** Dropped by mobs (ThematicLootTableModifiers). */
    public static final class_1792 BLOOD_VIAL = register("blood_vial");
    /** Dropped by witches and wandering traders (ThematicLootTableModifiers). */
    public static final class_1792 MYSTERIOUS_ACID_VIAL = register("mysterious_acid_vial");

    /**
     * These stack normally; only kryptonite above has durability, 100 uses.
     */
    private static class_1792 register(String id) {
        return ItemRegistry.registerItem(new class_1792(new FabricItemSettings()), new class_2960("thematic", id));
    }

    /**
     * Empty on purpose: calling it loads the class, which registers the items above in field
     * order.
     */
    public static void init() {
    }
}
