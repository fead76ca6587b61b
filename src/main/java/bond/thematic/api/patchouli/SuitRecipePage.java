package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;

/**
 * Book page of type thematic:recipe: the suit bench recipe of the armor the page names, as in
 * {"type": "thematic:recipe", "armor": "thematic:thor"}.
 */
public class SuitRecipePage extends BookPage {
    /**
     * Read from the page's "armor" field, as an id such as "thematic:thor".
     */
    String armor;
    /** The recipe whose id is the armor's, null when the client knows none. */
    transient SuitRecipe recipe;

    @Override
    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        class_2960 id = suit(armor).getIdentifier();
        // Only recipes of the suit bench type that the client has are searched, and a recipe
        // matches only when its id equals the armor's.
        recipe = class_310.method_1551().method_1562().method_2877().method_30027(Thematic.SUIT_BENCH).stream()
                .filter(suitRecipe -> suitRecipe.method_8114().equals(id)).findFirst().orElse(null);
    }

    /** The suit registered under the id; a page naming anything else is an error in the book. */
    static ThematicArmor suit(String armor) {
        // An id with no item, or whose item is not a suit, fails the instanceof test and throws
        // below.
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(armor));
        if (item instanceof ThematicArmor suit) return suit;
        throw new IllegalArgumentException("Book page names no suit: " + armor);
    }
}
