package bond.thematic.mod.screen.handler;

import bond.thematic.mod.inventory.ConstructInventory;

import net.minecraft.class_1661;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The construct menu: six rows of nine slots showing what the player's lantern ring can make.
 * Taking a construct out charges the ring; nothing can be put in.
 */
public class ConstructScreenHandler extends class_1703 {
    private final ConstructInventory inventory = new ConstructInventory();

    public ConstructScreenHandler(int syncId, class_1661 playerInventory) {
        super(ThematicHandlers.CONSTRUCT, syncId);
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Six rows of nine, 18 pixels apart; index 10, for example, is column 1, row 1, at
            // (26, 36).
            method_7621(new class_1735(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return inventory.method_27070(stack);
                }
            });
        }
        // Opening fills the menu from the ring in the player's hand.
        inventory.method_5435(playerInventory.field_7546);
    }

    /** The menu holds no player slots, so a shift-click has nowhere to move a stack. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Always empty: the menu never moves a stack on a shift-click.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The menu stays open only while the construct inventory allows this player.
        return inventory.method_5443(player);
    }
}
