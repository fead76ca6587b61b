package bond.thematic.api.registries.data;

import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Component that tracks if a player is currently protected by any wave spawner.
 * Stored in the player's NBT.
 */
public class WaveSpawnerAdventureComponent implements ComponentV3, AutoSyncedComponent, ServerTickingComponent {

    // Cache of spawner positions per world
    private static final Map<String, Set<class_2338>> WORLD_SPAWNER_CACHE = new ConcurrentHashMap<>();
    private static final long CACHE_REFRESH_INTERVAL = 300; // Refresh cache every 300 ticks (15 seconds)

    private final class_1657 player;
    private boolean isInWaveSpawnerAdventure = false;
    private class_1934 originalGameMode = class_1934.field_9215;
    private class_2338 protectingSpawnerPos = null;
    private int tickCounter = 0;
    private static final int CHECK_INTERVAL_TICKS = 40; // 2 seconds (40 ticks)
    private static final int MAX_SPAWNER_RANGE = 256;

    // SERVER CONFIG flags
    private static boolean ADVENTURE_MODE_ENABLED = true;
    private static boolean ALLOW_CREATIVE_BYPASS = true;
    private static boolean PROTECT_DURING_RESET = true;

    public WaveSpawnerAdventureComponent(class_1657 player) {
        this.player = player;
    }

    @Override
    public void serverTick() {
        tickCounter++;

        // Only check every 2 seconds to optimize performance
        if (tickCounter < CHECK_INTERVAL_TICKS) {
            return;
        }
        tickCounter = 0;

        // SERVER CONFIG: Check if adventure mode is enabled globally
        if (!ADVENTURE_MODE_ENABLED) {
            // Feature disabled - if in adventure mode, clear immediately
            if (isInWaveSpawnerAdventure) {
                clearAdventureMode();
            }
            return;
        }

        // PERFORMANCE: Skip all checks if player is on client side
        class_3222 serverPlayer = (class_3222) player;
        // The cast already happened, so a client player would fail there rather than reach this
        // check; the null and client-world test only filters what the cast let through.
        if (serverPlayer == null || serverPlayer.method_37908().method_8608()) {
            return;
        }

        // SERVER CONFIG: Check if creative/spectator players should bypass protection
        if (ALLOW_CREATIVE_BYPASS && (serverPlayer.method_7337() || serverPlayer.method_7325())) {
            // Creative/spectator bypass - clear any active protection
            if (isInWaveSpawnerAdventure) {
                clearAdventureMode();
            }
            return;
        }

        class_2338 playerPos = serverPlayer.method_24515();
        class_3218 world = (class_3218) serverPlayer.method_37908();

        // Update spawner cache periodically
        updateSpawnerCache(world);

        // Both branches run the same search; the snapshot only decides whether a miss clears the
        // mode or a hit enters it.
        boolean wasInAdventure = isInWaveSpawnerAdventure;

        // If player is currently in adventure, verify they're still near a protecting spawner
        if (wasInAdventure) {
            // A hit here refreshes the protecting position to whichever spawner matched first,
            // which may differ from the one that triggered entry.
            BlockEntityWaveSpawner protectingSpawner = findProtectingSpawnerChunkBased(world, playerPos);

            if (protectingSpawner != null) {
                // Still in range of a protecting spawner
                protectingSpawnerPos = protectingSpawner.method_11016();
            } else {
                // Player left ALL spawner protection zones - exit adventure
                clearAdventureMode();
            }
        } else {
            BlockEntityWaveSpawner protectingSpawner = findProtectingSpawnerChunkBased(world, playerPos);

            if (protectingSpawner != null) {
                // Player is protected by a spawner - enter adventure
                setAdventureMode(protectingSpawner.method_11016());
            }
        }
    }

    /**
     * Periodically rebuilds the cached spawner positions of the world.
     */
    private void updateSpawnerCache(class_3218 world) {
        String worldKey = world.method_27983().method_29177().toString();
        long currentTime = world.method_8510();

        // Only refresh cache every 15 seconds
        if (currentTime % CACHE_REFRESH_INTERVAL != 0) {
            return;
        }

        Set<class_2338> spawnerPositions = new HashSet<>();
        class_3215 chunkManager = world.method_14178();

        // Collect all spawner positions in loaded chunks
        chunkManager.field_17254.method_17264().forEach(chunkHolder -> {
            class_2818 worldChunk = chunkHolder.method_16144();
            if (worldChunk != null) {
                worldChunk.method_12214().forEach((pos, blockEntity) -> {
                    if (blockEntity instanceof BlockEntityWaveSpawner) {
                        // Stored as an immutable copy so a mutable key from the block-entity map
                        // cannot change inside the cached set.
                        spawnerPositions.add(pos.method_10062());
                    }
                });
            }
        });

        // The cache is static and shared by every player's component, so each refresh replaces the
        // set for that world wholesale.
        WORLD_SPAWNER_CACHE.put(worldKey, spawnerPositions);
    }

    /**
     * Checks if a player is within range of any active wave spawner's protection area.
     */
    @Nullable
    private BlockEntityWaveSpawner findProtectingSpawnerChunkBased(class_3218 world, class_2338 playerPos) {
        // Calculate player's chunk position
        int playerChunkX = playerPos.method_10263() >> 4;
        int playerChunkZ = playerPos.method_10260() >> 4;

        // 17 chunks of 16 blocks is 272 blocks each way, a margin past MAX_SPAWNER_RANGE of 256; a
        // spawner range above about 272 would miss spawners outside this square.
        int chunkRadius = 17; // Covers 256 blocks

        BlockEntityWaveSpawner foundSpawner = null;

        // Iterate through chunks around player
        for (int chunkX = playerChunkX - chunkRadius; chunkX <= playerChunkX + chunkRadius; chunkX++) {
            for (int chunkZ = playerChunkZ - chunkRadius; chunkZ <= playerChunkZ + chunkRadius; chunkZ++) {
                // Loaded-chunk check first so the lookup below never forces a chunk to load or
                // generate.
                if (!world.method_14178().method_12123(chunkX, chunkZ)) {
                    continue; // Skip unloaded chunks
                }

                class_2818 chunk = world.method_8497(chunkX, chunkZ);
                if (chunk == null) continue;

                for (Map.Entry<class_2338, class_2586> entry : chunk.method_12214().entrySet()) {
                    class_2338 pos = entry.getKey();
                    class_2586 blockEntity = entry.getValue();

                    if (!(blockEntity instanceof BlockEntityWaveSpawner spawner)) {
                        continue;
                    }

                    // CHECK: Is player within spawner's protection range?
                    double distanceSquared = playerPos.method_10262(pos);
                    // Range is per spawner, compared squared: a range of 32 admits a squared
                    // distance of at most 1024.
                    int spawnerRange = spawner.getLogic().getSpawnerRange();

                    // The int product overflows for ranges above 46340.
                    if (distanceSquared <= spawnerRange * spawnerRange) {
                        // SECURITY: Player is within spawner's activation/protection area
                        if (spawner.isActivated() || spawner.isWaveInProgress() || (PROTECT_DURING_RESET && spawner.isResetting())) {
                            foundSpawner = spawner;
                            // First match wins; search order runs from the lowest chunk X and Z,
                            // not nearest first.
                            break; // Found protection, stop looking
                        }
                    }
                }

                if (foundSpawner != null) {
                    break; // Found protection, stop chunk search
                }
            }
            if (foundSpawner != null) {
                break; // Found protection, stop outer chunk search
            }
        }

        return foundSpawner;
    }

    /**
     * Sets the player into adventure mode protected by a wave spawner.
     */
    public void setAdventureMode(class_2338 spawnerPos) {
        // Non-server players are ignored, leaving all state unchanged.
        if (player instanceof class_3222 serverPlayerEntity) {
            // Store original game mode for restoration
            originalGameMode = serverPlayerEntity.field_13974.method_14257();

            // Set to adventure mode
            serverPlayerEntity.method_7336(class_1934.field_9216);
            isInWaveSpawnerAdventure = true;
            protectingSpawnerPos = spawnerPos;


            // Send notification to player
            player.method_7353(class_2561.method_43470("Entered protected area - blocks cannot be modified!").method_27692(class_124.field_1054), true);
        }
    }

    /**
     * Clears adventure mode and restores original game mode.
     */
    private void clearAdventureMode() {
        // Guard keeps a second call from re-applying originalGameMode or repeating the message.
        if (!isInWaveSpawnerAdventure) return;

        if (player instanceof class_3222 serverPlayerEntity) {
            // Restore original game mode, unless the player was moved out of adventure since
            if (serverPlayerEntity.field_13974.method_14257() == class_1934.field_9216) serverPlayerEntity.method_7336(originalGameMode);
            isInWaveSpawnerAdventure = false;
            // originalGameMode is kept, not reset; it is overwritten on the next entry.
            protectingSpawnerPos = null;


            // Send notification to player
            player.method_7353(class_2561.method_43470("Left protected area - normal building restored!").method_27692(class_124.field_1060), true);
        }
    }

    /**
     * Drops the cached spawner positions of a world.
     */
    public static void invalidateCache(class_1937 world) {
        String worldKey = world.method_27983().method_29177().toString();
        WORLD_SPAWNER_CACHE.remove(worldKey);
    }

    /**
     * Gets whether the player is currently in wave spawner adventure mode.
     */
    public boolean isInWaveSpawnerAdventure() {
        return isInWaveSpawnerAdventure;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        isInWaveSpawnerAdventure = tag.method_10577("IsInWaveSpawnerAdventure");

        // Load original game mode
        if (tag.method_10545("OriginalGameMode")) {
            String gameModeStr = tag.method_10558("OriginalGameMode");
            try {
                // Read with valueOf on the upper-cased name, while writing uses the mode's own
                // name; any unmatched string falls back to the default mode.
                originalGameMode = class_1934.valueOf(gameModeStr.toUpperCase());
            } catch (IllegalArgumentException e) {
                originalGameMode = class_1934.field_9215;
            }
        }

        // Load protecting spawner position
        if (tag.method_10545("ProtectingSpawnerX") && tag.method_10545("ProtectingSpawnerY") && tag.method_10545("ProtectingSpawnerZ")) {
            protectingSpawnerPos = new class_2338(
                    tag.method_10550("ProtectingSpawnerX"),
                    tag.method_10550("ProtectingSpawnerY"),
                    tag.method_10550("ProtectingSpawnerZ")
            );
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // Only player-specific data is saved here
        tag.method_10556("IsInWaveSpawnerAdventure", isInWaveSpawnerAdventure);

        // Save original game mode
        tag.method_10582("OriginalGameMode", originalGameMode.method_8381());

        // Save protecting spawner position
        if (protectingSpawnerPos != null) {
            // No position keys are written when null, so reading the tag back keeps whatever
            // position was held before.
            tag.method_10569("ProtectingSpawnerX", protectingSpawnerPos.method_10263());
            tag.method_10569("ProtectingSpawnerY", protectingSpawnerPos.method_10264());
            tag.method_10569("ProtectingSpawnerZ", protectingSpawnerPos.method_10260());
        }
    }
}
