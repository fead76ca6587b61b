package net.minecraft;

/** Stand-in for Minecraft 1.20.1's RaycastContext: only what this mod calls. */
// A segment and what it may hit.
public class class_3959 {
    final class_243 start;
    final class_243 end;
    final class_3960 shapeType;
    final class_242 fluidHandling;
    final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    /** FluidHandling: only NONE (fluids are passed through). */
    public enum class_242 {
        field_1348;
    }

    /** ShapeType: only COLLIDER (blocks are hit by their collision shape). */
    public enum class_3960 {
        field_17558;
    }
}
