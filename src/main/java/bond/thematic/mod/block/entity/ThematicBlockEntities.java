/*
 * Registers the wave spawner's block entity type in the block entity registry as soon as the class
 * loads.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.block.BlockRegistry;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's block entity types, registered when this class loads.
 */
public class ThematicBlockEntities {
    /**
     * Builds the type from the constructor and the single block BlockRegistry.WAVE_SPAWNER, then
     * registers it as thematic:wave_spawner. BlockWaveSpawner's ticker checks types against this
     * value.
     */
    public static final class_2591<BlockEntityWaveSpawner> WAVE_SPAWNER = class_2378.method_10230(class_7923.field_41181,
            new class_2960("thematic", "wave_spawner"),
            FabricBlockEntityTypeBuilder.create(BlockEntityWaveSpawner::new, BlockRegistry.WAVE_SPAWNER).build());

    /**
     * Empty. Calling it only forces the class to load.
     */
    public static void init() {
    }
}
