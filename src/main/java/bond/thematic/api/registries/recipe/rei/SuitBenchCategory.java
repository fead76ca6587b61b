/*
 * Lays out one suit-bench recipe for REI. A fixed 174x59 background is centred in the given
 * bounds; one slot on the left shows an alternate armour's main piece, up to ten requirement slots
 * sit in a five-wide grid, and one output slot is on the right. All slot contents come from
 * SuitRecipeDisplay, and the width and height reported to REI are the same fixed size.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.mod.ReiPlugin;
import bond.thematic.mod.block.item.ThematicBlockItems;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class SuitBenchCategory implements DisplayCategory<SuitRecipeDisplay> {

    private static final class_2960 BACKGROUND_TEXTURE = new class_2960("thematic", "textures/gui/suit_recipe_preview.png");
    private static final int GUI_WIDTH = 174;
    private static final int GUI_HEIGHT = 59;
    @Override
    public CategoryIdentifier<? extends SuitRecipeDisplay> getCategoryIdentifier() {
        return ReiPlugin.SUIT_BENCH_CATEGORY;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("thematic.bench");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ThematicBlockItems.SUIT_BENCH);
    }

    @Override
    public List<Widget> setupDisplay(SuitRecipeDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();

        // Calculate the position of the tiny GUI in the preview
        int guiX = bounds.getX() + (bounds.getWidth() - GUI_WIDTH) / 2;
        int guiY = bounds.getY() + (bounds.getHeight() - GUI_HEIGHT) / 2;

        // Add the main background texture
        widgets.add(Widgets.createTexturedWidget(BACKGROUND_TEXTURE, guiX, guiY, 0.0F, 0.0F, GUI_WIDTH, GUI_HEIGHT));

        // Add input slots in a grid (5 per row)
        int slotStartX = guiX + 10+32;
        int slotStartY = guiY + 10;
        int slotSpacingX = 18;
        int slotSpacingY = 18;

        int totalSlots = display.getInputEntries().size();

        // These still hold the grid origin when the alternate slot is placed, so that slot sits at
        // (slotStartX-22, slotStartY+9); the loop overwrites them later.
        int slotX = slotStartX;
        int slotY = slotStartY;

        // Position for the main output slot (to the right of the grid)
        int outputX = guiX + 120;
        int outputY = guiY + 19;

        // Only one of these two lines adds a slot. A recipe with no alternate armour gets an empty
        // slot; otherwise only the first entry of getAltStack is shown.
        if (display.getAltStack().isEmpty()) widgets.add(Widgets.createSlot(new Point(slotX-22, slotY+9)).markInput());
        if (!display.getAltStack().isEmpty()) widgets.add(Widgets.createSlot(new Point(slotX-22, slotY+9)).entries(display.getAltStack().get(0)).markInput());


        // Slot i goes to column i % 5 and row i / 5, so i = 7 lands at slotStartX + 36, slotStartY
        // + 18. Entries past the tenth are not drawn.
        for (int i = 0; i < Math.min(10, totalSlots); i++) { // Limit to 10 slots max
            slotX = slotStartX + (i % 5) * slotSpacingX;
            slotY = slotStartY + (i / 5) * slotSpacingY;
            widgets.add(Widgets.createSlot(new Point(slotX, slotY))
                    .entries(display.getInputEntries().get(i))
                    .markInput());
        }

        // Add the output slot (right after the input grid)
        if (!display.getOutputEntries().isEmpty()) {
            // Gives slotStartX + 94, which is guiX + 136: 4 pixels past where a sixth column would
            // start. Only the first output ingredient is shown.
            outputX = slotStartX + (5 * slotSpacingX)+4; // Move output slot to the right
            outputY = guiY + 19; // Center the output vertically

            widgets.add(Widgets.createSlot(new Point(outputX, outputY))
                    .entries(display.getOutputEntries().get(0)) // Display the main output
                    .markOutput());
        }

        return widgets;
    }

    @Override
    public int getDisplayWidth(SuitRecipeDisplay display) {
        return GUI_WIDTH;
    }

    @Override
    public int getDisplayHeight() {
        return GUI_HEIGHT;
    }
}
