package bond.thematic.api.registries.data;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * Component that tracks if an entity was spawned by a wave spawner.
 * This allows us to identify wave spawner entities for proper cleanup.
 */
public class WaveSpawnerEntityComponent implements ComponentV3, AutoSyncedComponent {

    /**
     * Null unless setSpawnerData has run; a marked entity can still read back null if its tag
     * lacked any coordinate.
     */
    private class_2338 spawnerPos = null;
    private long spawnTime = 0L;
    private boolean isWaveSpawnerEntity = false;

    /**
     * Marks this entity as spawned by a wave spawner.
     */
    public void setSpawnerData(class_2338 spawnerPos, long spawnTime) {
        this.spawnerPos = spawnerPos;
        this.spawnTime = spawnTime;
        this.isWaveSpawnerEntity = true;
    }

    /**
     * Gets the position of the spawner that created this entity.
     */
    @Nullable
    public class_2338 getSpawnerPos() {
        return spawnerPos;
    }

    /**
     * Gets when this entity was spawned by the wave spawner.
     */
    public long getSpawnTime() {
        return spawnTime;
    }

    /**
     * Checks if this entity was spawned by a wave spawner.
     */
    public boolean isWaveSpawnerEntity() {
        return isWaveSpawnerEntity;
    }

    /**
     * Clears the wave spawner data (for cleanup).
     */
    public void clearSpawnerData() {
        this.spawnerPos = null;
        this.spawnTime = 0L;
        this.isWaveSpawnerEntity = false;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // When the flag reads false, position and spawn time are left as they were, not cleared.
        this.isWaveSpawnerEntity = tag.method_10577("IsWaveSpawnerEntity");

        if (isWaveSpawnerEntity) {
            if (tag.method_10545("SpawnerPosX") && tag.method_10545("SpawnerPosY") && tag.method_10545("SpawnerPosZ")) {
                this.spawnerPos = new class_2338(
                        tag.method_10550("SpawnerPosX"),
                        tag.method_10550("SpawnerPosY"),
                        tag.method_10550("SpawnerPosZ")
                );
            }
            this.spawnTime = tag.method_10537("SpawnTime");
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10556("IsWaveSpawnerEntity", isWaveSpawnerEntity);

        // Spawn time is saved only together with a position, so a marked entity without one loses
        // its spawn time on reload and reads 0.
        if (isWaveSpawnerEntity && spawnerPos != null) {
            tag.method_10569("SpawnerPosX", spawnerPos.method_10263());
            tag.method_10569("SpawnerPosY", spawnerPos.method_10264());
            tag.method_10569("SpawnerPosZ", spawnerPos.method_10260());
            tag.method_10544("SpawnTime", spawnTime);
        }
    }

    /**
     * Checks if this entity was spawned by a specific wave spawner.
     */
    public boolean belongsToSpawner(class_2338 checkSpawnerPos) {
        // Position equality only; the same position in another dimension also matches.
        return isWaveSpawnerEntity && spawnerPos != null && spawnerPos.equals(checkSpawnerPos);
    }
}
