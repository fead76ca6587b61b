package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityNavigation: only what this mod calls. */
// Walks the mob in a straight line, at speed times its movement speed, to where its target stood when sent.
public class class_1408 {
    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /** startMovingTo: heads for the entity's current position. */
    public boolean method_6335(class_1297 entity, double speed) {
        this.destination = entity.method_19538();
        this.speed = speed;
        // Always true here; vanilla returns false when it finds no path to the entity.
        return true;
    }

    public void method_6340() { destination = null; }  // stop

    public boolean method_23966() { return destination != null; }  // isFollowingPath

    /** One tick of walking; the path ends within a block of the destination. */
    void tick() {
        if (destination == null) return;
        class_243 toGo = destination.method_1020(mob.method_19538());
        double step = speed * mob.method_26825(class_5134.field_23719);
        if (toGo.method_1033() <= 1.0) {
            method_6340();
            return;
        }
        mob.method_36456((float) Math.toDegrees(Math.atan2(toGo.field_1350, toGo.field_1352)) - 90.0F);
        mob.method_5784(class_1313.field_6308, toGo.method_1029().method_1021(Math.min(step, toGo.method_1033())));
    }
}
