package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemUsageContext: only what this mod calls. */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    protected final class_3965 hit;

    /** A player using the item in a hand on the block that was hit. */
    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1268 method_20287() { return hand; }  // getHand

    public class_1657 method_8036() { return player; }  // getPlayer

    public class_2338 method_8037() { return hit.method_17777(); }  // getBlockPos

    public class_2350 method_8038() { return hit.method_17780(); }  // getSide

    public class_1799 method_8041() { return stack; }  // getStack

    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : player.method_5735(); }  // getHorizontalPlayerFacing

    public class_1937 method_8045() { return world; }  // getWorld
}
