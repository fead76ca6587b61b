package bond.thematic.mod.screen.handler;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.mod.slot.SuitRecipeOutputSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The suit bench menu. Bench slots 0-9 are the inputs, one per requirement of the selected recipe,
 * 10 is the output and 11 the alt slot, where a suit selects its alt recipe. What goes where and
 * what the output shows are decided by the player's SuitBenchComponent. The menu is also the
 * inventory the recipe is matched against: it reads through to the bench slots.
 */
public class SuitBenchScreenHandler extends class_1703 implements class_1263 {
    /**
     * There are ten inputs, at indices 0 to 9, so the count is also the index of the output that
     * follows them.
     */
    public static final int INPUT_SLOTS = 10;
    public static final int OUTPUT_SLOT = 10;
    public static final int ALT_SLOT = 11;

    /**
     * Twelve slots: ten inputs, then the output, then the alt slot.
     */
    private final class_1277 inventory = new class_1277(12);
    private final class_1657 player;
    private final SuitRecipeOutputSlot outputSlot;
    private final class_1735 altSlot;

    public SuitBenchScreenHandler(int syncId, class_1661 playerInventory) {
        super(ThematicHandlers.SUIT_BENCH, syncId);
        this.player = playerInventory.field_7546;
        // Two rows of five inputs, the alt slot to their left and the output to their right.
        for (int i = 0; i < INPUT_SLOTS; i++) {
            // Inputs are added first, then the output, then the alt slot, so menu slot numbers
            // match inventory indices. Input 7, for example, is column 2, row 1, at (78, 28).
            method_7621(new BenchSlot(i, 42 + (i % 5) * 18, 10 + (i / 5) * 18));
        }
        // The output is given this menu so taking from it can use up the inputs and refresh the
        // bench.
        this.outputSlot = new SuitRecipeOutputSlot(this, inventory, OUTPUT_SLOT, 136, 19);
        this.altSlot = new BenchSlot(ALT_SLOT, 20, 19);
        method_7621(outputSlot);
        method_7621(altSlot);
    }

    public class_1735 altSlot() {
        return altSlot;
    }

    public class_1277 getInventory() {
        return inventory;
    }

    private SuitBenchComponent bench() {
        // Looked up on each call, so the bench state is always the current player's.
        return EntityComponents.SUIT_BENCH.get(player);
    }

    /** Takes count of the item out of the input slots, first slot first. */
    public void removeStack(class_1792 item, int count) {
        // Stops once count reaches zero or after the last input. Any shortfall is left unremoved.
        // Example: 3 wanted, slot 0 holds 2 and slot 2 holds 5, so 2 come from slot 0 and 1 from
        // slot 2.
        for (int i = 0; i < INPUT_SLOTS && count > 0; i++) {
            if (inventory.method_5438(i).method_7909() == item) {
                // Subtracts what was actually removed, which can be less than asked when the slot
                // holds less.
                count -= inventory.method_5434(i, count).method_7947();
            }
        }
    }

    /** Any change to the bench shows the selected recipe's result, or nothing, in the output. */
    @Override
    public void method_7609(class_1263 changed) {
        // The super call runs first, so the output check sees the bench as it is after the change.
        super.method_7609(changed);
        bench().handleOutputSlotCheck(this, player.method_37908(), outputSlot);
    }

    /** The menu holds no player slots, so a shift-click has nowhere to move a stack. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Validity is decided by the backing inventory, not by the bench component.
        return inventory.method_5443(player);
    }

    /**
     * Closing gives the inputs and the alt slot back to the player, dropping what does not fit; the
     * output was only shown.
     */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Every slot is emptied, the output included. Only the output's stack is then thrown
            // away.
            class_1799 stack = inventory.method_5441(i);
            if (i == OUTPUT_SLOT) continue;
            // Whatever the player inventory cannot take stays in the stack and is dropped in the
            // world.
            player.method_31548().method_7394(stack);
            if (!stack.method_7960()) player.method_7328(stack, false);
        }
    }

    // The bench slots, read through for the recipe's match.

    @Override
    public int method_5439() {
        // These methods only pass through to the twelve bench slots. They hold no state of their
        // own.
        return inventory.method_5439();
    }

    @Override
    public boolean method_5442() {
        return inventory.method_5442();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return inventory.method_5434(slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return inventory.method_5441(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.method_5447(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_5448() {
        inventory.method_5448();
    }

    /**
     * An input or the alt slot. An input takes only what the selected recipe asks for there; the alt
     * slot takes anything. Putting a stack in or taking it out updates the bench.
     */
    private class BenchSlot extends class_1735 {
        BenchSlot(int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // The alt slot accepts anything. An input asks the bench about this slot and this
            // stack.
            return this == altSlot || bench().canInsertItem(SuitBenchScreenHandler.this, field_7874, stack);
        }

        @Override
        public void method_48931(class_1799 stack) {
            // The super call runs before changed(), so the bench sees the slot already updated.
            super.method_48931(stack);
            changed();
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
            changed();
        }

        private void changed() {
            // An alt slot change goes only to the bench's alt handler and skips the output
            // refresh. An input change refreshes the output.
            if (this == altSlot) {
                bench().handleAltSlotChanged(SuitBenchScreenHandler.this, player, method_7677(), ALT_SLOT);
            } else {
                method_7609(inventory);
            }
        }
    }
}
