package net.minecraft;

import bond.thematic.api.callbacks.ItemTickCallback;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's PlayerInventory: only what this mod calls. */
// Slots 0-35 are main (0-8 the hotbar), 36-39 armor (feet to head), 40 the off hand, as in Minecraft.
public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);  // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);  // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);  // offHand
    public int field_7545;  // selectedSlot, a hotbar slot
    public final class_1657 field_7546;  // player
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() { return field_7547.get(field_7545); }  // getMainHandStack

    /** insertStack: tops up main slots holding the same kind of stack, then puts the rest in the first empty one. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        // Only main slots, in order, while vanilla first tries the selected slot and the off hand.
        for (class_1799 slot : field_7547) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (moved > 0) {
                    slot.method_7939(slot.method_7947() + moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                // The whole remainder goes into one slot even past the max count, while vanilla
                // splits it across slots.
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7947() < before;
    }

    /** removeOne: empties the slot holding this very stack. */
    public void method_7378(class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    break;
                }
            }
        }
    }

    /** contains: some slot holds a stack that could stack with this one. */
    public boolean method_7379(class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            for (class_1799 slot : list) {
                if (!slot.method_7960() && class_1799.method_31577(slot, stack)) return true;
            }
        }
        return false;
    }

    /** updateItems: each stack's inventoryTick; the player calls it each tick. */
    public void method_7381() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) {
                    stack.method_7909().method_7888(stack, field_7546.method_37908(), field_7546, i, field_7545 == i);
                    ItemTickCallback.EVENT.invoker().onTick(stack, field_7546.method_37908(), field_7546, i, field_7545 == i);  // mod mixin hook
                }
            }
        }
    }

    @Override
    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }  // size

    @Override
    public boolean method_5442() {  // isEmpty
        for (class_2371<class_1799> list : combined) {
            for (class_1799 slot : list) {
                if (!slot.method_7960()) return false;
            }
        }
        return true;
    }

    /** The list holding the slot, with the slot turned into an index in it. */
    private class_2371<class_1799> listOf(int[] slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot[0] < list.size()) return list;
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {  // getStack
        int[] i = {slot};
        class_2371<class_1799> list = listOf(i);
        return list == null ? class_1799.field_8037 : list.get(i[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {  // setStack
        int[] i = {slot};
        class_2371<class_1799> list = listOf(i);
        if (list != null) list.set(i[0], stack);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {  // removeStack
        class_1799 stack = method_5438(slot);
        return stack.method_7960() ? class_1799.field_8037 : stack.method_7971(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {  // removeStack
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    /** markDirty: nothing here waits on the inventory's changes. */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) { return player == field_7546 && !player.method_31481(); }  // canPlayerUse

    @Override
    public void method_5448() {  // clear
        for (class_2371<class_1799> list : combined) {
            list.replaceAll(stack -> class_1799.field_8037);
        }
    }
}
