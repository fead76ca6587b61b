package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Enchantments: only what this mod calls. */
// Each is registered under its vanilla id.
public class class_1893 {
    public static final class_1887 field_9113 = register("binding_curse");  // BINDING_CURSE
    public static final class_1887 field_9118 = register("sharpness");  // SHARPNESS
    public static final class_1887 field_9120 = register("loyalty");  // LOYALTY
    public static final class_1887 field_9106 = register("impaling");  // IMPALING
    public static final class_1887 field_9104 = register("riptide");  // RIPTIDE
    public static final class_1887 field_9117 = register("channeling");  // CHANNELING

    private static class_1887 register(String id) {
        return class_2378.method_10230(class_7923.field_41176, new class_2960("minecraft", id), new class_1887());
    }
}
