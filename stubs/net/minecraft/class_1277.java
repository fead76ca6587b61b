package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SimpleInventory: only what this mod calls. */
// A fixed number of slots.
public class class_1277 implements class_1263 {
    public final class_2371<class_1799> field_5828;  // stacks

    public class_1277(int size) {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_1277(class_1799... items) {
        this(items.length);
        for (int i = 0; i < items.length; i++) {
            field_5828.set(i, items[i]);
        }
    }

    @Override
    public int method_5439() { return field_5828.size(); }  // size

    @Override
    public boolean method_5442() { return field_5828.stream().allMatch(class_1799::method_7960); }  // isEmpty

    @Override
    public class_1799 method_5438(int slot) {  // getStack
        return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {  // removeStack
        class_1799 stack = method_5438(slot);
        class_1799 taken = stack.method_7960() || amount <= 0 ? class_1799.field_8037 : stack.method_7971(amount);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {  // removeStack
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        field_5828.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {  // setStack
        field_5828.set(slot, stack);
        // Caps an oversized stack at its item's own max count; the game's SimpleInventory caps at
        // the inventory's max count per stack (64), so 20 ender pearls become 16 here but stay 20
        // in the game.
        if (!stack.method_7960() && stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public void method_5431() { }  // markDirty: nothing listens here

    @Override
    public boolean method_5443(class_1657 player) { return true; }  // canPlayerUse

    @Override
    public void method_5448() {  // clear
        field_5828.clear();
        method_5431();
    }

    /** Puts a copy of the stack into matching stacks, then into empty slots; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {  // addStack
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        class_1799 rest = stack.method_7972();
        for (class_1799 slot : field_5828) {
            if (!slot.method_7960() && class_1799.method_31577(slot, rest)) {
                int moved = Math.min(rest.method_7947(), slot.method_7914() - slot.method_7947());
                if (moved > 0) {
                    slot.method_7939(slot.method_7947() + moved);
                    rest.method_7934(moved);
                    method_5431();
                }
            }
            if (rest.method_7960()) {
                return class_1799.field_8037;
            }
        }
        // Splits what is left into pieces of the item's max count over as many empty slots as it
        // needs, while the game's addStack puts the whole remainder into the first empty slot
        // only.
        for (int i = 0; i < field_5828.size(); i++) {
            if (field_5828.get(i).method_7960()) {
                method_5447(i, rest.method_7971(rest.method_7914()));
                if (rest.method_7960()) {
                    return class_1799.field_8037;
                }
            }
        }
        return rest;
    }

    /** Takes up to count of the item from the slots, last slot first; returns what was taken. */
    public class_1799 method_20631(class_1792 item, int count) {  // removeItem
        class_1799 taken = new class_1799(item, 0);
        for (int i = field_5828.size() - 1; i >= 0 && taken.method_7947() < count; i--) {
            class_1799 stack = field_5828.get(i);
            if (stack.method_7909() == item) {
                taken.method_7939(taken.method_7947() + stack.method_7971(count - taken.method_7947()).method_7947());
            }
        }
        if (taken.method_7947() > 0) {
            method_5431();
        }
        return taken;
    }

    /** Whether some slot is empty or can take more of the stack. */
    public boolean method_27070(class_1799 stack) {  // canInsert
        for (class_1799 slot : field_5828) {
            if (slot.method_7960() || class_1799.method_31577(slot, stack) && slot.method_7947() < slot.method_7914()) {
                return true;
            }
        }
        return false;
    }
}
