package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffects: only what this mod calls. Each effect is registered under its vanilla id. */
public class class_1294 {
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271, 0xD9C043);
    public static final class_1291 field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    public static final class_1291 field_5924 = register("regeneration", class_4081.field_18271, 0xCD5CAB);
    public static final class_1291 field_5907 = register("resistance", class_4081.field_18271, 0x9146F0);
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271, 0xF6F6F6);
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272, 0x1F1F23);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
    public static final class_1291 field_5899 = register("poison", class_4081.field_18272, 0x87A363);
    public static final class_1291 field_5898 = register("absorption", class_4081.field_18271, 0x2552A5);
    public static final class_1291 field_5902 = register("levitation", class_4081.field_18272, 0xCEFFFF);
    public static final class_1291 field_5906 = register("slow_falling", class_4081.field_18271, 0xF3CFB9);
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272, 0x292721);

    private static class_1291 register(String id, class_4081 category, int color) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(category, color));
    }
}
