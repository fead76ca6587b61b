/*
 * Draws only the background of the construct menu. The slots and their items come from the handler
 * through the screen base.
 */
package bond.thematic.mod.screen;

import bond.thematic.mod.screen.handler.ConstructScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The client screen of the construct menu: a six-row chest panel under the menu's slots.
 */
public class ConstructScreen extends class_465<ConstructScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960("textures/gui/container/generic_54.png");

    public ConstructScreen(ConstructScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Copies the top 176 by 125 pixels of the chest texture, from its origin, to the panel's
        // corner. This keeps the title strip and six rows of slots and leaves out the player
        // inventory part.
        context.method_25291(TEXTURE, field_2776, field_2800, 0, 0, 0, 176, 125, 256, 256);
    }
}
