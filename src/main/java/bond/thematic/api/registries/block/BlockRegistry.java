package bond.thematic.api.registries.block;

import bond.thematic.mod.block.BlockWaveSpawner;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The mod's blocks, registered when this class loads.
 */
public class BlockRegistry {
    public static final class_2248 WAVE_SPAWNER = register("wave_spawner", new BlockWaveSpawner(class_4970.class_2251.method_9637()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("thematic", id), block);
    }

    public static void init() {
    }
}
