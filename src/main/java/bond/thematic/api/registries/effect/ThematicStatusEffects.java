package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

/**
 * The mod's status effects; the vanilla ones are reached through this class too.
 */
public class ThematicStatusEffects extends class_1294 {
    public static final class_1291 CRIPPLE = register("cripple", new class_1291(class_4081.field_18272, 0x5a3a22));

    private static class_1291 register(String id, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("thematic", id), effect);
    }

    public static void init() {
    }
}
