package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1937;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;

/**
 * Book page of type thematic:abilities: the abilities of the armor the page names, in the order of
 * its data, as in {"type": "thematic:abilities", "armor": "thematic:thor"}.
 */
public class SuitAbilityPage extends BookPage {
    /**
     * Read from the page's "armor" field. Transient fields are left out of the book data and are
     * only filled in build.
     */
    String armor;
    transient List<ThematicAbility> abilities;

    @Override
    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        // Throws for an id that names no suit, so the book fails at this page.
        abilities = SuitRecipePage.suit(armor).getAbilities();
    }
}
