/*
 * Wraps a SuitRecipe for REI. The requirements become the input ingredients and the return item
 * becomes the single output. When the recipe's armour item is a ThematicArmorAlt, its main armour
 * is the extra entry that SuitBenchCategory draws beside the grid.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

public class SuitRecipeDisplay implements Display {

    private final SuitRecipe suitRecipe;

    public SuitRecipeDisplay(SuitRecipe recipe) {
        this.suitRecipe = recipe;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        // Builds a new list on each call, with one ingredient per requirement in the recipe's
        // order; that order sets the grid's slot order.
        return Stream.of(suitRecipe.getRequirements()).map(EntryIngredients::of).toList();
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return List.of(EntryIngredients.of(suitRecipe.getReturnItem()));
    }

    public List<EntryIngredient> getAltStack(){
        // Any other armour gets an empty list, and the category then draws an empty alternate
        // slot.
        if (suitRecipe.getArmorItem() instanceof ThematicArmorAlt armor){
            return Stream.of(armor.getMainArmor()).map(EntryIngredients::of).toList();
        }
        return new ArrayList<>();
    }

    @Override public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.SUIT_BENCH_CATEGORY;
    }
}
