package net.minecraft;

/** Stand-in for Minecraft 1.20.1's AbstractHorseEntity: only what this mod calls. */
// A rideable animal that its player rider steers.
public abstract class class_1496 extends class_1429 {
    private boolean tame;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6727() { return tame; }  // isTame

    /** A riding player steers the horse (saddles are not modelled). */
    @Override
    public class_1309 method_5642() { return method_31483() instanceof class_1657 player ? player : super.method_5642(); }

    /** interactMob: a player mounts the horse. */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return method_5782() || !player.method_5873(this, false) ? class_1269.field_5811 : class_1269.field_5812;
    }
}
