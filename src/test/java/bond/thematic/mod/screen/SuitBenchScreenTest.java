/*
 * Opens the suit bench screen on the test client and drives it as a player would, with typed
 * characters and mouse clicks at button positions. It then checks the open handler and the
 * player's selected recipe. The helpers send one character event per letter, list the screen's
 * buttons top first, and click just inside a button's top-left corner. One test searches, picks a
 * suit, puts in its ingredients and takes the result; the other checks an empty search and a
 * search that matches nothing.
 */
package bond.thematic.mod.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import example.Host;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

class SuitBenchScreenTest {
    /** Uses a suit bench; the client shows the bench's screen. */
    private static SuitBenchScreen useBench(Host host) {
        TestWorld.useBench(host);
        return (SuitBenchScreen) host.client.field_1755;
    }

    /** Types the text as the keyboard's character events would. */
    private static void type(SuitBenchScreen screen, String text) {
        for (char chr : text.toCharArray()) screen.method_25400(chr, 0);
    }

    /** The recipe buttons the screen lists, top first. */
    private static List<class_4185> listed(SuitBenchScreen screen) {
        return screen.method_25396().stream().filter(class_4185.class::isInstance).map(class_4185.class::cast).toList();
    }

    /** A left click on the button, as the mouse would make it. */
    private static void click(SuitBenchScreen screen, class_4185 button) {
        // The +1 on x and y puts the click point inside the button's area.
        screen.method_25402(button.method_46426() + 1, button.method_46427() + 1, 0);
    }

    private static String name(String suit) { return TestWorld.item(suit).method_7848().getString(); }

    @Test
    void aPlayerSearchesPicksASuitPutsInItsIngredientsAndTakesItOut() {
        Host host = TestWorld.start();
        SuitBenchScreen screen = useBench(host);

        type(screen, "black");
        List<class_4185> found = listed(screen);
        // "black" matches exactly two suits, listed in this order, and each button's text is the
        // suit item's display name.
        assertEquals(List.of(name("black_panther"), name("black_widow")), found.stream().map(button -> button.method_25369().getString()).toList());
        click(screen, found.get(1));

        SuitBenchScreenHandler handler = (SuitBenchScreenHandler) host.player.field_7512;
        // The selected recipe is the one picked by the last click, black widow, and its
        // requirement stacks fill input slots 0, 1, 2 and on, in order.
        class_1799[] requirements = EntityComponents.SUIT_BENCH.get(host.player).getSelectedRecipe().orElseThrow().getRequirements();
        for (int i = 0; i < requirements.length; i++) handler.method_7611(i).method_48931(requirements[i].method_7972());
        // Another pick with its ingredients already in shows it at once.
        click(screen, found.get(0));
        assertEquals(TestWorld.item("black_panther"), handler.method_5438(SuitBenchScreenHandler.OUTPUT_SLOT).method_7909());
        // Picking black widow again puts its suit in the output slot.
        click(screen, found.get(1));
        class_1799 taken = handler.method_5441(SuitBenchScreenHandler.OUTPUT_SLOT);
        // Taking the stack through the slot's take handler, as a player would, uses up the inputs,
        // so slot 0 is empty afterwards.
        handler.method_7611(SuitBenchScreenHandler.OUTPUT_SLOT).method_7667(host.player, taken);
        assertEquals(TestWorld.item("black_widow"), taken.method_7909());
        assertTrue(handler.method_5438(0).method_7960());
    }

    @Test
    void anEmptySearchListsAllMainSuitsAndOneMatchingNothingNone() {
        Host host = TestWorld.start();
        SuitBenchScreen screen = useBench(host);
        // An empty search lists one button for each registered armor.
        assertEquals(ArmorRegistry.getArmors().size(), listed(screen).size());

        type(screen, "zzz");
        // A search that matches no name lists no buttons.
        assertTrue(listed(screen).isEmpty());
    }
}
