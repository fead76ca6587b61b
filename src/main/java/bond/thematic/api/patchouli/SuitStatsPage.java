package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;

import java.util.Map;

import net.minecraft.class_1937;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;

/**
 * Book page of type thematic:stats: the tier and stats of the armor the page names, as in
 * {"type": "thematic:stats", "armor": "thematic:thor"}.
 */
public class SuitStatsPage extends BookPage {
    String armor;
    transient int tier;
    transient Map<Stat, Integer> stats;

    @Override
    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        // Throws for an id that names no suit.
        ThematicArmor suit = SuitRecipePage.suit(armor);
        tier = suit.getSuitTier();
        // Tier and stats are read once, when the page is built.
        stats = suit.getStats();
    }
}
