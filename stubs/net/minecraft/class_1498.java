package net.minecraft;

/** Stand-in for Minecraft 1.20.1's HorseEntity: only what this mod calls. */
public class class_1498 extends class_1496 implements class_7988<Object> {
    /** The coat color, by its vanilla name; horses start white. */
    private Object color = "white";

    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    /** getColor (older name of the variant getter, which the mod calls). */
    public Object method_27077() { return color; }

    @Override
    public Object method_47827() { return method_27077(); }  // getVariant
}
