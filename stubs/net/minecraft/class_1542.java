package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemEntity: only what this mod calls. */
// A dropped stack that moves by its velocity, can be picked up once its delay is over and despawns after 6000 ticks.
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /** A dropped stack at the position, tossed with a small random push as in vanilla. */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_36456(field_5974.method_43057() * 360.0F);
        method_18800(field_5974.method_43058() * 0.2 - 0.1, 0.2, field_5974.method_43058() * 0.2 - 0.1);
        this.stack = stack;
    }

    /** getStack. */
    public class_1799 method_6983() { return stack; }

    /** setToDefaultPickupDelay: 10 ticks before it can be picked up. */
    public void method_6988() { pickupDelay = 10; }

    /** setPickupDelay. */
    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
        // Moves without gravity or drag, unlike vanilla, where a dropped item falls and slows each
        // tick.
        method_5784(class_1313.field_6308, method_18798());
        if (!method_37908().field_9236 && (field_6012 >= 6000 || stack.method_7960())) method_31472();
    }

    /** The player takes what fits into their inventory once the delay is over. */
    @Override
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236 || pickupDelay > 0) return;
        player.method_31548().method_7394(stack);
        if (stack.method_7960()) method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10566("Item", stack.method_7953(new class_2487()));
        nbt.method_10569("PickupDelay", pickupDelay);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        stack = class_1799.method_7915(nbt.method_10562("Item"));
        pickupDelay = nbt.method_10550("PickupDelay");
    }
}
