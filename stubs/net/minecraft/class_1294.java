package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffects: only what this mod calls. */
// Each effect is registered under its vanilla id.
public class class_1294 {
    /**
     * Plain effects carry no attribute modifiers in this stub, so speed, slowness, haste, strength
     * and weakness change no movement speed, attack speed or attack damage as they do in the game.
     */
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271, 0xD9C043);
    public static final class_1291 field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    public static final class_1291 field_5924 = register("regeneration", new class_1291(class_4081.field_18271, 0xCD5CAB) {
        // Heals 1 every 50 >> amplifier ticks.
        public boolean method_5552(int duration, int amplifier) { return (50 >> amplifier) == 0 || duration % (50 >> amplifier) == 0; }

        public void method_5572(class_1309 entity, int amplifier) { if (entity.method_6032() < entity.method_6063()) entity.method_6025(1.0F); }
    });
    public static final class_1291 field_5907 = register("resistance", class_4081.field_18271, 0x9146F0);
    public static final class_1291 field_5905 = register("invisibility", class_4081.field_18271, 0xF6F6F6);
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272, 0x1F1F23);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
    public static final class_1291 field_5899 = register("poison", new class_1291(class_4081.field_18272, 0x87A363) {
        // Hurts 1, never below 1 health, every 25 >> amplifier ticks.
        public boolean method_5552(int duration, int amplifier) { return (25 >> amplifier) == 0 || duration % (25 >> amplifier) == 0; }

        public void method_5572(class_1309 entity, int amplifier) { if (entity.method_6032() > 1.0F) entity.method_5643(entity.method_48923().method_48831(), 1.0F); }
    });
    public static final class_1291 field_5898 = register("absorption", new class_1291(class_4081.field_18271, 0x2552A5) {
        // Gives 4 absorption a level while it lasts.
        void applied(class_1309 entity, int amplifier) { entity.method_6073(entity.method_6067() + 4 * (amplifier + 1)); }

        void removed(class_1309 entity, int amplifier) { entity.method_6073(entity.method_6067() - 4 * (amplifier + 1)); }
    });
    public static final class_1291 field_5902 = register("levitation", class_4081.field_18272, 0xCEFFFF);
    public static final class_1291 field_5906 = register("slow_falling", class_4081.field_18271, 0xF3CFB9);
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272, 0x292721);

    private static class_1291 register(String id, class_4081 category, int color) {
        return register(id, new class_1291(category, color));
    }

    private static class_1291 register(String id, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), effect);
    }
}
