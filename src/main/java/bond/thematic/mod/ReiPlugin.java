/*
 * Feeds REI the suit bench. registerCategories adds the one category. registerDisplays then reads
 * every suit bench recipe from the client's recipe manager and wraps each one in a display, so REI
 * can show them under that category.
 */
package bond.thematic.mod;

import bond.thematic.api.registries.recipe.rei.SuitBenchCategory;
import bond.thematic.api.registries.recipe.rei.SuitRecipeDisplay;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;

import net.minecraft.class_310;

/**
 * REI support ("rei_client" entrypoint): the suit bench category, with one display per suit recipe
 * the client knows.
 */
public class ReiPlugin implements REIClientPlugin {
    /**
     * Id of the suit bench category, thematic:suit_bench. It is typed to SuitRecipeDisplay, the
     * display kind that registerDisplays adds.
     */
    public static final CategoryIdentifier<SuitRecipeDisplay> SUIT_BENCH_CATEGORY = CategoryIdentifier.of("thematic", "suit_bench");

    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new SuitBenchCategory());
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // Reads the recipe manager of the client's current connection. The list holds only the
        // suit bench recipes the client has at the moment REI asks, and each recipe becomes its
        // own display.
        class_310.method_1551().method_1562().method_2877().method_30027(Thematic.SUIT_BENCH)
                .forEach(recipe -> registry.add(new SuitRecipeDisplay(recipe)));
    }
}
