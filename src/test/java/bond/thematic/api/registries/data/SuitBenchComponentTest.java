/*
 * Drives the suit bench menu and its player component as a client would. useBench opens the menu,
 * pick sends the recipe-selection packet, slot writes place the ingredients and take takes the
 * output as a click would. The output slot fills or empties as inputs and selection change, and
 * the component's filterBySearch supplies the recipe lists a screen shows. The tests check which
 * items slots accept, alt-suit recipes, search by name and tier, and that closing the menu gives
 * ingredients back.
 */
package bond.thematic.api.registries.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.network.packet.C2SSuitBench;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import example.Host;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class SuitBenchComponentTest {
    /** Uses a suit bench; the player's open menu is the bench. */
    private static SuitBenchScreenHandler useBench(Host host) {
        TestWorld.useBench(host);
        // The cast relies on useBench having opened the bench; the player's open menu is read
        // straight afterwards.
        return (SuitBenchScreenHandler) host.player.field_7512;
    }

    /** What the bench screen sends when the player picks that recipe. */
    private static void pick(String recipe) {
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitBench(new class_2960("thematic", recipe)));
    }

    private static SuitBenchComponent bench(Host host) { return EntityComponents.SUIT_BENCH.get(host.player); }

    private static class_1799 diamonds(int count) { return new class_1799(class_1802.field_8477, count); }

    /** Takes the output as a click would: out of the slot, then the slot is told. */
    private static class_1799 take(Host host, SuitBenchScreenHandler handler) {
        // Removes the stack from the output slot, then lets the slot run its take step, which here
        // empties both the alt slot and slot 0.
        class_1799 taken = handler.method_5441(SuitBenchScreenHandler.OUTPUT_SLOT);
        handler.method_7611(SuitBenchScreenHandler.OUTPUT_SLOT).method_7667(host.player, taken);
        return taken;
    }

    private static List<String> ids(List<SuitRecipe> recipes) {
        // Maps recipes to their id paths, without namespace, for compact list comparisons.
        return recipes.stream().map(recipe -> recipe.method_8114().method_12832()).toList();
    }

    @Test
    void aSuitInTheAltSlotSwitchesTheBenchToTheAltRecipePickedForIt() {
        Host host = TestWorld.start();
        SuitBenchScreenHandler handler = useBench(host);
        SuitBenchComponent bench = bench(host);
        pick("thor");
        // thor is picked and slot 0 holds 4 diamonds. Putting hawkeye in the alt slot then empties
        // the output, so thor is no longer made.
        handler.method_7611(0).method_48931(diamonds(4));

        handler.altSlot().method_48931(new class_1799(TestWorld.item("hawkeye")));
        assertTrue(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960());
        // The screen lists the suit's alts and the player picks one.
        List<SuitRecipe> alts = bench.filterBySearch("", (ThematicArmor) TestWorld.item("hawkeye"));
        // Hawkeye has 10 alts.
        assertEquals(10, alts.size());
        pick("alt_ronin");
        handler.method_7611(0).method_48931(diamonds(4));

        // After picking alt_ronin and setting 4 diamonds again, the output is ronin; taking it
        // uses up the alt suit and the diamonds.
        assertEquals(TestWorld.item("ronin"), take(host, handler).method_7909());
        assertTrue(handler.altSlot().method_7677().method_7960());
        assertTrue(handler.method_5438(0).method_7960());
    }

    @Test
    void searchListsTheMainSuitsWhoseNameOrTierMatches() {
        Host host = TestWorld.start();
        SuitBenchComponent bench = bench(host);

        // The two captain suits come back in this order.
        assertEquals(List.of("captain_america", "captain_marvel"), ids(bench.filterBySearch("Captain", null)));
        // Hawkeye's ten alts share the name but are not main suits.
        assertEquals(List.of("hawkeye"), ids(bench.filterBySearch("hawk", null)));
        // "Tier 1" returns as many recipes as there are registered armors, while "tier 2" returns
        // none.
        assertEquals(ArmorRegistry.getArmors().size(), bench.filterBySearch("Tier 1", null).size());
        assertTrue(bench.filterBySearch("tier 2", null).isEmpty());
    }

    @Test
    void benchSlotsTakeOnlyWhatTheRecipeAsksForAndClosingGivesThemBack() {
        Host host = TestWorld.start();
        SuitBenchScreenHandler handler = useBench(host);
        pick("superman");
        // No recipe for the selection: nothing goes in.
        assertFalse(handler.method_7611(0).method_7680(diamonds(4)));

        pick("thor");
        // For thor, slot 0 takes diamonds but not another item; slot 1 and the output slot take no
        // diamonds.
        assertTrue(handler.method_7611(0).method_7680(diamonds(1)));
        assertFalse(handler.method_7611(0).method_7680(new class_1799(class_1802.field_8687)));
        assertFalse(handler.method_7611(1).method_7680(diamonds(4)));
        assertFalse(handler.method_7611(SuitBenchScreenHandler.OUTPUT_SLOT).method_7680(diamonds(4)));

        // Short of what the recipe asks, nothing is made; with all of it, the suit is.
        handler.method_7611(0).method_48931(diamonds(3));
        assertTrue(handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7960());
        handler.method_7611(0).method_48931(diamonds(4));
        assertEquals(TestWorld.item("thor"), handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7909());
        // Closing empties slot 0 and the 4 diamonds are found back in the player's inventory.
        handler.method_7595(host.player);
        assertTrue(handler.method_5438(0).method_7960());
        assertTrue(host.player.method_31548().method_7379(diamonds(4)));
    }
}
