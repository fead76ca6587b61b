package bond.thematic.api.registries.particle;

import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's particle types; the vanilla ones are reached through this class too.
 */
public class ThematicParticleTypes extends class_2398 {
    public static final class_2400 CRY = register("cry");

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960("thematic", id), new class_2400(false));
    }

    public static void initServer() {
    }
}
