/*
 * Follows Minecraft's Vec3d arithmetic for the members kept, and differs in how equality is
 * tested.
 */
package net.minecraft;

import org.joml.Vector3f;

/** Stand-in for Minecraft 1.20.1's Vec3d: only what this mod calls. */
// An immutable double vector.
public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);  // ZERO
    public final double field_1352;  // x
    public final double field_1351;  // y
    public final double field_1350;  // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** unpackRgb: 0xRRGGBB as three 0..1 components. */
    public static class_243 method_24457(int rgb) {
        return new class_243((rgb >> 16 & 255) / 255.0, (rgb >> 8 & 255) / 255.0, (rgb & 255) / 255.0);
    }

    public static class_243 method_24953(class_2382 v) { return new class_243(v.x + 0.5, v.y + 0.5, v.z + 0.5); }  // ofCenter

    public static class_243 method_24954(class_2382 v) { return new class_243(v.x, v.y, v.z); }  // of

    public static class_243 method_24955(class_2382 v) { return new class_243(v.x + 0.5, v.y, v.z + 0.5); }  // ofBottomCenter

    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }  // add

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }  // add

    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }  // subtract

    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }  // subtract

    public class_243 method_1021(double f) { return method_18805(f, f, f); }  // multiply

    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }  // multiply

    public double method_1025(class_243 v) {  // squaredDistanceTo
        double dx = v.field_1352 - field_1352, dy = v.field_1351 - field_1351, dz = v.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }  // distanceTo

    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }  // lengthSquared

    public double method_1033() { return Math.sqrt(method_1027()); }  // length

    public double method_37267() { return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350); }  // horizontalLength

    /** normalize: the unit vector, or zero for a (nearly) zero vector. */
    public class_243 method_1029() {
        double len = method_1033();
        return len < 1.0E-4 ? field_1353 : new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    public class_243 method_1036(class_243 v) {  // crossProduct
        return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351,
                field_1350 * v.field_1352 - field_1352 * v.field_1350,
                field_1352 * v.field_1351 - field_1351 * v.field_1352);
    }

    /** lerp: this plus delta times the way to the other vector. */
    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(field_1352 + (to.field_1352 - field_1352) * delta,
                field_1351 + (to.field_1351 - field_1351) * delta,
                field_1350 + (to.field_1350 - field_1350) * delta);
    }

    public Vector3f method_46409() { return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }  // toVector3f

    @Override
    public double method_10216() { return field_1352; }  // getX

    @Override
    public double method_10214() { return field_1351; }  // getY

    @Override
    public double method_10215() { return field_1350; }  // getZ

    @Override
    public boolean equals(Object o) {
        // This compares with ==, so 0.0 equals -0.0 and NaN never equals itself, while Minecraft's
        // Vec3d uses Double.compare, which treats both cases the other way.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
