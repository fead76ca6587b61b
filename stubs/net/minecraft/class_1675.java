package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft 1.20.1's ProjectileUtil: only what this mod calls. */
public class class_1675 {
    /** getCollision: what the entity hits moving by its velocity this tick: the nearest entity, else the block, else a miss. */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 from = entity.method_19538();
        class_243 to = from.method_1019(entity.method_18798());
        class_239 hit = entity.method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) to = hit.method_17784();
        class_3966 entityHit = entityCollision(entity, from, to, predicate);
        return entityHit != null ? entityHit : hit;
    }

    /** getEntityCollision: the nearest entity the predicate accepts whose box (grown by 0.3) the segment enters. */
    static class_3966 entityCollision(class_1297 entity, class_243 from, class_243 to, Predicate<class_1297> predicate) {
        class_238 b = entity.method_5829();
        class_243 v = to.method_1020(from);
        class_238 area = new class_238(Math.min(b.field_1323, b.field_1323 + v.field_1352), Math.min(b.field_1322, b.field_1322 + v.field_1351),
                Math.min(b.field_1321, b.field_1321 + v.field_1350), Math.max(b.field_1320, b.field_1320 + v.field_1352),
                Math.max(b.field_1325, b.field_1325 + v.field_1351), Math.max(b.field_1324, b.field_1324 + v.field_1350)).method_1014(1.0);
        class_3966 nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (class_1297 other : entity.method_37908().method_8333(entity, area, predicate)) {
            class_243 at = other.method_5829().method_1014(0.3).method_992(from, to).orElse(null);
            if (at != null && from.method_1025(at) < nearestDistance) {
                nearest = new class_3966(other, at);
                nearestDistance = from.method_1025(at);
            }
        }
        return nearest;
    }

    /** setRotationFromVelocity: faces the entity along its motion. */
    public static void method_7484(class_1297 entity, float delta) {
        class_243 v = entity.method_18798();
        if (v.method_1027() == 0) return;
        // delta is ignored and the angles are set outright, while vanilla blends from the previous
        // rotation by delta.
        entity.method_36456((float) Math.toDegrees(Math.atan2(v.field_1350, v.field_1352)) + 90.0F);
        entity.method_36457((float) Math.toDegrees(Math.atan2(v.method_37267(), v.field_1351)) - 90.0F);
    }
}
