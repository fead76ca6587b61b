package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ScreenHandler: only what this mod calls. */
// The slots of an open menu.
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10213(0, null);  // slots
    public final int field_7763;  // syncId
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }  // getType

    protected class_1735 method_7621(class_1735 slot) {  // addSlot
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }  // getSlot

    /** Called when an inventory of the menu changed; Minecraft only syncs here. */
    public void method_7609(class_1263 inventory) { }  // onContentChanged

    public abstract class_1799 method_7601(class_1657 player, int slot);  // quickMove

    public abstract boolean method_7597(class_1657 player);  // canUse

    /**
     * Empty here; Minecraft gives back or drops the cursor stack.
     */
    public void method_7595(class_1657 player) { }  // onClosed
}
