package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Stand-in for Minecraft 1.20.1's BlockPos: only what this mod calls. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10062() { return this; }  // toImmutable

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }  // add

    public class_2338 method_10084() { return method_10086(1); }  // up

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }  // up

    public class_2338 method_10074() { return method_10087(1); }  // down

    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }  // down

    /** stream: every block position from the floored min corner to the floored max corner, both included. */
    public static Stream<class_2338> method_29715(class_238 box) {
        int x0 = (int) Math.floor(box.field_1323), y0 = (int) Math.floor(box.field_1322), z0 = (int) Math.floor(box.field_1321);
        int x1 = (int) Math.floor(box.field_1320), y1 = (int) Math.floor(box.field_1325), z1 = (int) Math.floor(box.field_1324);
        List<class_2338> out = new ArrayList<>();
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    // Each position here is a new object, unlike Minecraft, which hands out one
                    // mutable position moved in place.
                    out.add(new class_2338(x, y, z));
                }
            }
        }
        return out.stream();
    }

    /** Mutable: a position that can be moved in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2338.class_2339 method_10103(int x, int y, int z) {  // set
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public class_2338 method_10062() { return new class_2338(x, y, z); }  // toImmutable
    }
}
