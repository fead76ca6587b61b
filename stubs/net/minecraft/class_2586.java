package net.minecraft;

/** Stand-in for Minecraft 1.20.1's BlockEntity: only what this mod calls. */
// Extra data kept at a block position.
public abstract class class_2586 {
    protected final class_2338 pos;
    protected class_1937 world;
    private final class_2680 cachedState;
    private final class_2591<?> type;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos.method_10062();
        this.cachedState = state;
    }

    /** readNbt: a block entity reads its own data back from the compound. */
    public void method_11014(class_2487 nbt) { }

    /** writeNbt: a block entity writes its own data into the compound. */
    protected void method_11007(class_2487 nbt) { }

    /** onSyncedBlockEvent: whether the block entity handled the block event. */
    public boolean method_11004(int type, int data) { return false; }

    public class_2591<?> method_11017() { return type; }  // getType

    public class_1937 method_10997() { return world; }  // getWorld

    /** markDirty: nothing is saved to disk here, so there is nothing to flag. */
    public void method_5431() { }

    public class_2338 method_11016() { return pos; }  // getPos
}
