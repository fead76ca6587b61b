package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LookControl: only what this mod calls. */
// Turns a mob's head toward a point a bit each tick.
public class class_1333 {
    private final class_1308 mob;
    private class_243 target;
    private float maxYawChange;
    private float maxPitchChange;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /** lookAt: the entity's eyes, turning at most these many degrees per tick. */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.target = entity.method_33571();
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
    }

    /** Steps head yaw and pitch toward the point, then forgets it, as vanilla does after looking. */
    void tick() {
        // With no target, vanilla turns the head back toward the body yaw; here it stays.
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_33571());
        float yaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0F;
        float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, d.method_37267()));
        mob.field_6241 = step(mob.field_6241, yaw, maxYawChange);
        mob.method_36457(step(mob.method_36455(), pitch, maxPitchChange));
        target = null;
    }

    private static float step(float from, float to, float max) {
        float diff = class_3532.method_15393(to - from);
        return from + Math.max(-max, Math.min(max, diff));
    }
}
