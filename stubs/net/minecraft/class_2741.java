package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's Properties: only what this mod calls. */
public class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing",  // HORIZONTAL_FACING
            List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039));
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);  // AGE_7
    public static final class_2746 field_12508 = new class_2746("waterlogged");  // WATERLOGGED
    public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);  // DOUBLE_BLOCK_HALF
}
