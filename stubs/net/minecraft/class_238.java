package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's Box: only what this mod calls. */
// An axis-aligned box.
public class class_238 {
    public final double field_1323;  // minX
    public final double field_1322;  // minY
    public final double field_1321;  // minZ
    public final double field_1320;  // maxX
    public final double field_1325;  // maxY
    public final double field_1324;  // maxZ

    /** Two opposite corners, in any order. */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    /** The unit box of a block position. */
    public class_238(class_2338 pos) {
        this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
    }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    public class_238 method_989(double x, double y, double z) {  // offset
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    /** expand: grows by the amounts on both sides of each axis. */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_1014(double d) { return method_1009(d, d, d); }  // expand

    public double method_17939() { return field_1320 - field_1323; }  // getXLength

    public double method_17940() { return field_1325 - field_1322; }  // getYLength

    public double method_17941() { return field_1324 - field_1321; }  // getZLength

    /** raycast: where the segment first enters the box; empty if it never does (or starts inside). */
    public Optional<class_243> method_992(class_243 from, class_243 to) {
        class_3965 hit = hit(from, to, null);
        return hit == null ? Optional.empty() : Optional.of(hit.method_17784());
    }

    /** Overlap test, open at the edges as in Minecraft. */
    boolean intersects(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
                && field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /** The segment's entry into this box as a block hit at pos (point and face crossed), or null. */
    class_3965 hit(class_243 from, class_243 to, class_2338 pos) {
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        double fx = from.field_1352, fy = from.field_1351, fz = from.field_1350;
        double[] best = {1.0};
        class_2350 side = null;
        if (Math.abs(dx) > 1.0E-7) {
            double t = ((dx > 0 ? field_1323 : field_1320) - fx) / dx;
            if (face(best, t, fy + t * dy, field_1322, field_1325, fz + t * dz, field_1321, field_1324)) side = dx > 0 ? class_2350.field_11039 : class_2350.field_11034;
        }
        if (Math.abs(dy) > 1.0E-7) {
            double t = ((dy > 0 ? field_1322 : field_1325) - fy) / dy;
            if (face(best, t, fx + t * dx, field_1323, field_1320, fz + t * dz, field_1321, field_1324)) side = dy > 0 ? class_2350.field_11033 : class_2350.field_11036;
        }
        if (Math.abs(dz) > 1.0E-7) {
            double t = ((dz > 0 ? field_1321 : field_1324) - fz) / dz;
            if (face(best, t, fx + t * dx, field_1323, field_1320, fy + t * dy, field_1322, field_1325)) side = dz > 0 ? class_2350.field_11043 : class_2350.field_11035;
        }
        if (side == null) return null;
        return new class_3965(from.method_1031(dx * best[0], dy * best[0], dz * best[0]), side, pos, false);
    }

    /** A face crossed at t counts if it is the nearest so far and the other two coordinates lie on the face. */
    private static boolean face(double[] best, double t, double a, double aMin, double aMax, double b, double bMin, double bMax) {
        if (t < 0 || t >= best[0] || a < aMin - 1.0E-7 || a > aMax + 1.0E-7 || b < bMin - 1.0E-7 || b > bMax + 1.0E-7) return false;
        best[0] = t;
        return true;
    }

    @Override
    public String toString() {
        return "Box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> [" + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }
}
