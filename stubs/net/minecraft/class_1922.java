package net.minecraft;

import java.util.stream.Stream;

/** Stand-in for Minecraft 1.20.1's BlockView: only what this mod calls. */
public interface class_1922 extends class_5539 {
    class_3610 method_8316(class_2338 pos);  // getFluidState

    class_2680 method_8320(class_2338 pos);  // getBlockState

    /**
     * raycast: walks the blocks the segment passes through, in order, and returns the first hit on a
     * block's collision shape (fluids are passed through); a MISS at the end when nothing is hit.
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 from = context.start, to = context.end;
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        int x = (int) Math.floor(from.field_1352), y = (int) Math.floor(from.field_1351), z = (int) Math.floor(from.field_1350);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        // Per axis: the segment fraction to the next block boundary, and the fraction one block takes.
        double ddx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx), ddy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy), ddz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - from.field_1352 : from.field_1352 - x) * ddx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - from.field_1351 : from.field_1351 - y) * ddy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - from.field_1350 : from.field_1350 - z) * ddz;
        while (true) {
            class_2338 pos = new class_2338(x, y, z);
            class_3965 best = null;
            // This always uses the collision shape and never hits fluids, whatever the context
            // asks, while Minecraft follows the context's shape type and fluid handling.
            for (class_238 box : method_8320(pos).method_26220(this, pos).boxes) {
                class_3965 hit = box.method_989(x, y, z).hit(from, to, pos);
                if (hit != null && (best == null || from.method_1025(hit.method_17784()) < from.method_1025(best.method_17784()))) best = hit;
            }
            if (best != null) return best;
            if (tx > 1 && ty > 1 && tz > 1) break;
            if (tx <= ty && tx <= tz) {
                x += sx;
                tx += ddx;
            } else if (ty <= tz) {
                y += sy;
                ty += ddy;
            } else {
                z += sz;
                tz += ddz;
            }
        }
        // The missed side faces back along the segment's main axis.
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        class_2350 side = ax >= ay && ax >= az ? (dx > 0 ? class_2350.field_11039 : class_2350.field_11034)
                : ay >= az ? (dy > 0 ? class_2350.field_11033 : class_2350.field_11036)
                : (dz > 0 ? class_2350.field_11043 : class_2350.field_11035);
        class_2338 end = new class_2338((int) Math.floor(to.field_1352), (int) Math.floor(to.field_1351), (int) Math.floor(to.field_1350));
        return new class_3965(true, to, side, end, false);
    }

    /** getStatesInBox: the state at every block position the box touches. */
    default Stream<class_2680> method_29546(class_238 box) {
        return class_2338.method_29715(box).map(this::method_8320);
    }
}
