package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DoubleBlockHalf: only what this mod calls. */
public enum class_2756 implements class_3542 {
    field_12609("upper"),  // UPPER
    field_12607("lower");  // LOWER

    private final String name;

    class_2756(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() { return name; }  // asString

    @Override
    public String toString() { return name; }
}
