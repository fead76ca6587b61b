package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Direction: only what this mod calls. */
public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),   // DOWN
    field_11036("up", 0, 1, 0),      // UP
    field_11043("north", 0, 0, -1),  // NORTH
    field_11035("south", 0, 0, 1),   // SOUTH
    field_11039("west", -1, 0, 0),   // WEST
    field_11034("east", 1, 0, 0);    // EAST

    private final String name;
    // The unit step towards this side.
    final int dx;
    final int dy;
    final int dz;

    class_2350(String name, int dx, int dy, int dz) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getOpposite: the constants come in opposite pairs. */
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    public class_2350.class_2351 method_10166() {  // getAxis
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    @Override
    public String method_15434() { return name; }  // asString

    @Override
    public String toString() { return name; }

    /** Axis: X, Y, Z. */
    public enum class_2351 implements class_3542 {
        field_11048("x"), field_11052("y"), field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() { return name; }  // asString
    }
}
