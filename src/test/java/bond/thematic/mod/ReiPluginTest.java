/*
 * Reads the REI category and displays registered under the suit bench category id and checks them
 * against the server's suit bench recipes. It checks one display per recipe, thor's single input
 * and its empty alt stack, and the widget layout for an alt suit. `stack` unwraps the first entry
 * of an ingredient as an item stack. `displayOf` finds the display whose first output is the given
 * suit item.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.recipe.rei.SuitBenchCategory;
import bond.thematic.api.registries.recipe.rei.SuitRecipeDisplay;

import example.Host;

import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.RoughlyEnoughItemsCore;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class ReiPluginTest {
    /**
     * Only the first entry is read; any further alternatives in the ingredient are not checked.
     */
    private static class_1799 stack(EntryIngredient ingredient) { return (class_1799) ingredient.get(0).getValue(); }

    private static SuitRecipeDisplay displayOf(List<SuitRecipeDisplay> displays, class_1792 suit) {
        // orElseThrow fails the test with NoSuchElementException when no display outputs that
        // suit.
        return displays.stream().filter(display -> stack(display.getOutputEntries().get(0)).method_7909() == suit).findFirst().orElseThrow();
    }

    @Test
    void reiShowsTheBenchCategoryWithOneDisplayPerSuitRecipe() {
        Host host = TestWorld.start();
        SuitBenchCategory category = (SuitBenchCategory) RoughlyEnoughItemsCore.categories.get(ReiPlugin.SUIT_BENCH_CATEGORY);
        List<SuitRecipeDisplay> displays = RoughlyEnoughItemsCore.displays.get(ReiPlugin.SUIT_BENCH_CATEGORY);
        // The number of displays must equal the size of the recipe manager's list for the
        // SUIT_BENCH recipe type.
        assertEquals(host.server.method_3772().method_30027(Thematic.SUIT_BENCH).size(), displays.size());

        SuitRecipeDisplay thor = displayOf(displays, TestWorld.item("thor"));
        assertEquals(1, thor.getInputEntries().size());
        assertEquals(class_1802.field_8477, stack(thor.getInputEntries().get(0)).method_7909());
        // The single input carries the requirement's count of 4 in its stack.
        assertEquals(4, stack(thor.getInputEntries().get(0)).method_7947());
        // thor is a main suit, so its display has no alt stack.
        assertTrue(thor.getAltStack().isEmpty());

        // An alt's page shows its main suit in the alt slot, the second widget after the background.
        List<Widget> widgets = category.setupDisplay(displayOf(displays, TestWorld.item("ronin")), new Rectangle(0, 0, 174, 59));
        // ronin is one of hawkeye's alts, so the alt slot must show hawkeye.
        assertEquals(TestWorld.item("hawkeye"), ((class_1799) ((Slot) widgets.get(1)).getEntries().get(0).getValue()).method_7909());
    }
}
