package bond.thematic.mod.screen;

import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The client screen of the suit bench menu: the bench panel under the menu's slots.
 */
public class SuitBenchScreen extends class_465<SuitBenchScreenHandler> {
    /** The bench panel, as the REI page shows it: 174 by 59. */
    private static final class_2960 TEXTURE = new class_2960("thematic", "textures/gui/suit_recipe_preview.png");

    public SuitBenchScreen(SuitBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25291(TEXTURE, field_2776, field_2800, 0, 0, 0, 174, 59, 256, 256);
    }
}
