/*
 * A block that carries a BlockEntityWaveSpawner. It makes that entity for each placed block and
 * gives the entity the tick that matches the world's side.
 */
package bond.thematic.mod.block;

import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;
import bond.thematic.mod.block.entity.ThematicBlockEntities;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The wave spawner block: it carries a BlockEntityWaveSpawner, ticked on the server and the client.
 */
public class BlockWaveSpawner extends class_2237 {
    public BlockWaveSpawner(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Each placed wave spawner gets its own block entity, and with it its own spawner logic.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlockEntityWaveSpawner(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 hands back the ticker only when the asked type is WAVE_SPAWNER, and null
        // otherwise. world.field_9236 is true on the client, so it picks clientTick there and
        // serverTick on the server.
        return method_31618(type, ThematicBlockEntities.WAVE_SPAWNER,
                world.field_9236 ? BlockEntityWaveSpawner::clientTick : BlockEntityWaveSpawner::serverTick);
    }
}
