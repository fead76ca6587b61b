package bond.thematic.mod;

import net.minecraft.class_2960;

/**
 * Ids shared across the mod.
 */
public class Constants {
    /** The suit bench recipe type, as Thematic.SUIT_BENCH registers it. */
    public static final class_2960 SUIT_BENCH_RECIPES = new class_2960("thematic", "suit_bench");
}
