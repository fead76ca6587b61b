package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's VoxelShape: only what this mod calls. */
// A list of boxes in block-local units.
public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() { return boxes.isEmpty(); }  // isEmpty

    /** True when the shape is exactly one whole block. */
    boolean isFullCube() {
        if (boxes.size() != 1) return false;
        class_238 b = boxes.get(0);
        return b.field_1323 == 0 && b.field_1322 == 0 && b.field_1321 == 0 && b.field_1320 == 1 && b.field_1325 == 1 && b.field_1324 == 1;
    }
}
