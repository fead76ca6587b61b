/*
 * Keeps one WaveSpawnerLogic per spawner block. The static ticks, the NBT load and save, and
 * synced block events all pass straight to that logic, and the getters read its state. The block
 * picks which tick runs on which side.
 */
package bond.thematic.mod.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Block entity of the wave spawner: it owns the WaveSpawnerLogic, ticks it and saves it.
 */
public class BlockEntityWaveSpawner extends class_2586 {
    private final WaveSpawnerLogic logic;

    public BlockEntityWaveSpawner(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.WAVE_SPAWNER, pos, state);
        // Built with the block's position. It lives as long as this block entity and is never
        // replaced.
        this.logic = new WaveSpawnerLogic(pos);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, BlockEntityWaveSpawner blockEntity) {
        // The cast to class_3218 holds because BlockWaveSpawner only hands out serverTick when
        // world.field_9236 is false, that is, on the server.
        blockEntity.logic.serverTick((class_3218) world, pos);
    }

    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, BlockEntityWaveSpawner blockEntity) {
        blockEntity.logic.clientTick(world, pos);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reads the base fields first, then gives the logic the tag along with this entity's world
        // and position.
        logic.readNbt(method_10997(), method_11016(), nbt);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Writes the base fields, then adds the logic's own state to the same tag.
        logic.writeNbt(nbt);
    }

    @Override
    public boolean method_11004(int type, int data) {
        // The logic gets the first chance at the event. Because of the short-circuit, super only
        // runs when the logic reports it did not handle that type.
        return logic.handleStatus(method_10997(), type) || super.method_11004(type, data);
    }

    public WaveSpawnerLogic getLogic() {
        return logic;
    }

    public boolean isActivated() {
        return logic.isActivated();
    }

    public boolean isWaveInProgress() {
        return logic.isWaveInProgress();
    }

    /**
     * True while the spawner counts down to a reset after its players left.
     */
    public boolean isResetting() {
        return logic.getResetCountdown() > 0;
    }
}
