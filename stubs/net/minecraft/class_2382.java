package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Vec3i: only what this mod calls. */
// Three ints, compared by value.
public class class_2382 {
    // Not final so that BlockPos.Mutable can move.
    int x;
    int y;
    int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }  // getX

    public int method_10264() { return y; }  // getY

    public int method_10260() { return z; }  // getZ

    /** getSquaredDistance: between the two corners, no centring. */
    public double method_10262(class_2382 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
