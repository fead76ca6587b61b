package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's VoxelShapes: only what this mod calls. */
public class class_259 {
    /**
     * combineAndSimplify: the boxes of the first shape where the function keeps what only the first
     * covers, plus those of the second where it keeps what only the second covers; for OR (the only
     * function here) that is the union.
     */
    public static class_265 method_1072(class_265 first, class_265 second, class_247 function) {
        List<class_238> boxes = new ArrayList<>();
        if (function.apply(true, false)) boxes.addAll(first.boxes);
        if (function.apply(false, true)) boxes.addAll(second.boxes);
        // Boxes are not merged, unlike Minecraft's simplify.
        return new class_265(boxes);
    }
}
