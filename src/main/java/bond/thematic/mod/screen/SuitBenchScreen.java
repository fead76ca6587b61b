package bond.thematic.mod.screen;

import bond.thematic.api.network.packet.C2SSuitBench;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;

/**
 * The client screen of the suit bench menu: the bench panel under the menu's slots, a search field
 * under the panel and the recipes it finds, a button each with the result's name. It lists the main
 * suits, or the alts of the suit in the alt slot; a pick is sent to the server, which selects it.
 */
public class SuitBenchScreen extends class_465<SuitBenchScreenHandler> {
    /** The bench panel, as the REI page shows it: 174 by 59. */
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/gui/suit_recipe_preview.png");
    /** The list's rows shown at once under the search field; the mouse wheel scrolls the rest in. */
    private static final int ROWS = 4;

    private final List<class_4185> recipeButtons = new ArrayList<>();
    private class_342 searchField;
    @Nullable
    private ThematicArmor listedFor;
    private int scroll;

    public SuitBenchScreen(SuitBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // At the panel's left edge, 62 below its top and so just under the 59-high panel, 174 wide
        // and 16 tall.
        searchField = method_37063(new class_342(field_22793, field_2776, field_2800 + 62, 174, 16, field_22785));
        // Each edit rebuilds the list and sends it back to the top.
        searchField.method_1863(search -> listRecipes());
        // Focused from the start, so typing goes to the search at once.
        method_25395(searchField);
        listRecipes();
    }

    /** A suit put in or taken out of the alt slot lists its alts, or the main suits again. */
    @Override
    protected void method_37432() {
        // Compared by identity: only a different suit in the slot, or none, rebuilds the list.
        if (altSuit() != listedFor) {
            listRecipes();
        }
    }

    /**
     * While the search field is typed in, keys other than escape (256) are its own, so typing an
     * "e" does not close the bench.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Returns true even for a key the field ignores, so the screen's own keys never fire while
        // it is focused.
        if (keyCode != 256 && searchField.method_25370()) {
            searchField.method_25404(keyCode, scanCode, modifiers);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Kept between 0 and the count less ROWS: with 10 recipes 0 to 6, with fewer than 4 always
        // 0. Wheel steps under one whole notch move nothing.
        scroll = Math.max(0, Math.min(scroll - (int) amount, recipeButtons.size() - ROWS));
        placeButtons();
        return true;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Only the 174 by 59 panel at the top-left of the 256 by 256 texture is drawn.
        context.method_25291(TEXTURE, field_2776, field_2800, 0, 0, 0, 174, 59, 256, 256);
    }

    @Nullable
    private ThematicArmor altSuit() {
        return field_2797.altSlot().method_7677().method_7909() instanceof ThematicArmor suit ? suit : null;
    }

    /**
     * Makes a button for each recipe the player's bench finds for the search, and shows the list
     * from its top.
     */
    private void listRecipes() {
        // The old buttons leave the screen first; otherwise they would stay drawn and clickable
        // next to the new ones.
        recipeButtons.forEach(this::method_37066);
        recipeButtons.clear();
        listedFor = altSuit();
        // The recipes come from the client player's own bench component.
        SuitBenchComponent bench = EntityComponents.SUIT_BENCH.get(field_22787.field_1724);
        for (SuitRecipe recipe : bench.filterBySearch(searchField.method_1882(), listedFor)) {
            // A pick sends only the recipe's id; the server does the selecting.
            class_4185.class_4241 pick = button -> Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitBench(recipe.method_8114()));
            recipeButtons.add(method_37063(class_4185.method_46430(recipe.getReturnItem().method_7964(), pick)
                    .method_46434(field_2776, 0, 174, 20).method_46431()));
        }
        // Back to the top, since an old scroll could lie past the end of a shorter list.
        scroll = 0;
        placeButtons();
    }

    /** Shows ROWS buttons from the scrolled-to one under the search field and hides the rest. */
    private void placeButtons() {
        for (int i = 0; i < recipeButtons.size(); i++) {
            // Each row is 20 high under the field's bottom at 82: with scroll 2, button 3 sits at
            // top plus 102.
            recipeButtons.get(i).method_46419(field_2800 + 82 + (i - scroll) * 20);
            // Buttons out of the window are hidden, which also keeps them from being clicked.
            recipeButtons.get(i).field_22764 = i >= scroll && i < scroll + ROWS;
        }
    }
}
