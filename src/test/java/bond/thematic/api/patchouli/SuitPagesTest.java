/*
 * Runs the build step of each Patchouli suit page type against the test client world and checks
 * what each page derives from its armor id string. build calls a page's build with a fresh entry,
 * a fresh contents builder and 0, then returns the page so a field can be read in the same
 * expression. An id that names no suit must make build throw IllegalArgumentException.
 */
package bond.thematic.api.patchouli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import example.Host;

import java.util.List;

import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;

class SuitPagesTest {
    private static <T extends BookPage> T build(Host host, T page) {
        page.build(host.clientWorld, new BookEntry(), new BookContentsBuilder(), 0);
        return page;
    }

    @Test
    void eachPageTypeBuildsFromItsArmorId() {
        Host host = TestWorld.start();
        SuitRecipePage recipe = new SuitRecipePage();
        SuitStatsPage stats = new SuitStatsPage();
        SuitAbilityPage abilities = new SuitAbilityPage();
        // All three pages get the same id. For black_panther the recipe yields that suit and asks
        // first for diamonds, the tier is 1, and the only ability id is bite.
        recipe.armor = stats.armor = abilities.armor = "thematic:black_panther";

        assertEquals(TestWorld.item("black_panther"), build(host, recipe).recipe.getArmorItem());
        assertEquals(class_1802.field_8477, recipe.recipe.getRequirements()[0].method_7909());
        assertEquals(1, build(host, stats).tier);
        assertEquals(List.of("bite"), build(host, abilities).abilities.stream().map(ThematicAbility::getId).toList());

        SuitStatsPage notASuit = new SuitStatsPage();
        // The id names a registered item that is not a suit, so the stats page has nothing to
        // build from and is expected to throw.
        notASuit.armor = "minecraft:diamond";
        assertThrows(IllegalArgumentException.class, () -> build(host, notASuit));
    }
}
