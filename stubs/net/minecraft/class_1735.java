package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Slot: only what this mod calls. */
// One index of an inventory.
public class class_1735 {
    public final class_1263 field_7871;  // inventory
    private final int index;
    public int field_7874;  // id in its screen handler
    public final int field_7873;  // x
    public final int field_7872;  // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return field_7871.method_5438(index); }  // getStack

    public void method_48931(class_1799 stack) {  // setStack
        field_7871.method_5447(index, stack);
        field_7871.method_5431();
    }

    public boolean method_7680(class_1799 stack) { return true; }  // canInsert

    public void method_7667(class_1657 player, class_1799 stack) { field_7871.method_5431(); }  // onTakeItem
}
