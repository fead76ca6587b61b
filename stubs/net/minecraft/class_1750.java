package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemPlacementContext: only what this mod calls. */
// Where a block item would place its block.
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean canReplaceExisting = true;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit);
        class_2350 side = hit.method_17780();
        this.placementPos = hit.method_17777().method_10069(side.dx, side.dy, side.dz);
        this.canReplaceExisting = method_8045().method_8320(hit.method_17777()).method_26166(this);
    }

    /** The clicked block if it can be replaced, else the one next to the clicked side. */
    @Override
    public class_2338 method_8037() { return canReplaceExisting ? super.method_8037() : placementPos; }  // getBlockPos

    public boolean method_7716() {  // canPlace
        return canReplaceExisting || method_8045().method_8320(method_8037()).method_26166(this);
    }
}
