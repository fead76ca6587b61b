package bond.thematic.mod.slot;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The suit bench output. Nothing can be put in; taking the suit uses up the recipe's requirements
 * through the player's SuitBenchComponent, and the bench then shows its next result.
 */
public class SuitRecipeOutputSlot extends class_1735 {
    private final SuitBenchScreenHandler handler;

    public SuitRecipeOutputSlot(SuitBenchScreenHandler handler, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.handler = handler;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        // Always refuses, so the output can only be taken from.
        return false;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        // The recipe's requirements are used up before the super call, and the output is refreshed
        // only after it, so the bench then shows its next result.
        EntityComponents.SUIT_BENCH.get(player).handleOutputSlotTake(handler, player, stack);
        super.method_7667(player, stack);
        handler.method_7609(field_7871);
    }
}
