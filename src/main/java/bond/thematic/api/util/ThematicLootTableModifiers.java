/*
 * Adds extra drop pools to seven minecraft-namespace entity loot tables through one callback
 * registered on LootTableEvents.MODIFY. The callback compares each table's identifier with the
 * constants below and, on a match, appends a pool with one roll that yields exactly one suit
 * ingredient only when its random-chance condition passes. Sheep, cow, pig, villager and goat
 * tables get BLOOD_VIAL, while witch and wandering trader tables get MYSTERIOUS_ACID_VIAL; the
 * tables' existing pools stay in place.
 */
package bond.thematic.api.util;

import bond.thematic.mod.item.SuitIngredients;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/**
 * Holds only static identifiers and one registration method; the pools appear only in tables built
 * after modifyLootTables has registered its callback.
 */
public class ThematicLootTableModifiers {

    // Loot table identifiers
    private static final class_2960 SHEEP_ID
            = new class_2960("minecraft", "entities/sheep");
    /**
     * A table is matched only when its id equals one of these identifiers exactly, namespace and
     * path both.
     */
    private static final class_2960 COW_ID
            = new class_2960("minecraft", "entities/cow");
    private static final class_2960 PIG_ID
            = new class_2960("minecraft", "entities/pig");

    private static final class_2960 VILLAGER_ID
            = new class_2960("minecraft", "entities/villager");
    private static final class_2960 GOAT_ID
            = new class_2960("minecraft", "entities/goat");

    private static final class_2960 WITCH_ID
            = new class_2960("minecraft", "entities/witch");
    private static final class_2960 WANDERING_TRADER_ID
            = new class_2960("minecraft", "entities/wandering_trader");

    // Single entry point to register all loot modifications
    @SuppressWarnings("deprecation")
    public static void modifyLootTables() {
        // Each call registers another callback, so calling this twice would append two pools to
        // every matched table.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Modify loot tables for different entities

            if (SHEEP_ID.equals(id)) {
                // A fresh builder is made per match, so each table receives its own pool, which
                // method_336 then attaches to the table being built.
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.15F))); // 15% chance

                tableBuilder.method_336(poolBuilder);
            }

            // Cow uses the same pool shape, item and chance as sheep.
            if (COW_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.15F))); // 15% chance

                tableBuilder.method_336(poolBuilder);
            }

            // Pig repeats the sheep pool exactly; changing one of these three chances leaves the
            // other two untouched.
            if (PIG_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.15F))); // 15% chance

                tableBuilder.method_336(poolBuilder);
            }




            // Villagers drop the same vial at a higher chance than the three animals above.
            if (VILLAGER_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.5F))); // 50% chance

                tableBuilder.method_336(poolBuilder);
            }

            // Goats have the highest chance of any table modified here.
            if (GOAT_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.BLOOD_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.75F))); // 75% chance

                tableBuilder.method_336(poolBuilder);
            }

            // Witches drop MYSTERIOUS_ACID_VIAL instead of BLOOD_VIAL.
            if (WITCH_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.MYSTERIOUS_ACID_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.2F))); // 20% chance

                tableBuilder.method_336(poolBuilder);
            }
            // The wandering trader shares the witch's item but at a higher chance.
            if (WANDERING_TRADER_ID.equals(id)) {
                class_55.class_56 poolBuilder = new class_55.class_56()
                        .method_352(class_44.method_32448(1.0F)) // Number of rolls
                        .method_351(class_77.method_411(SuitIngredients.MYSTERIOUS_ACID_VIAL) // Item to add
                                .method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))) // Exactly one item
                                .method_421(class_219.method_932(0.5F))); // 50% chance

                // At most one branch matches a given id, since all seven identifiers differ.
                tableBuilder.method_336(poolBuilder);
            }
        });
    }
}
