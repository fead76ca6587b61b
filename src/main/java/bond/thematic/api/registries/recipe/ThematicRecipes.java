package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Constants;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Registers the suit recipe serializer. The suit bench recipe type itself is Thematic.SUIT_BENCH,
 * registered when Thematic loads.
 */
public class ThematicRecipes {
    /** Recipe files of type thematic:suit_bench are read by SuitRecipe.Serializer. */
    public static void init() {
        // Must be registered before recipes load; until then, files of this type cannot be read.
        class_2378.method_10230(class_7923.field_41189, Constants.SUIT_BENCH_RECIPES, new SuitRecipe.Serializer());
    }
}
