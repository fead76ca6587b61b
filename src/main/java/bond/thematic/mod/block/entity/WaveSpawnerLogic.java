/*
 * Runs a wave-based mob encounter for one spawner block. On the server, the tick finds nearby
 * eligible players and activates the spawner. It then spawns each configured wave around the
 * block, waits until every tracked mob is gone and drops loot, and after the last wave it removes
 * the block. Mobs are tracked by UUID through weak references, and each also carries a per-entity
 * component that records the owning spawner position; periodic cleanup uses this to discard mobs
 * whose spawner is gone, idle or too far away. If participants leave, a countdown leads to
 * forceReset, which rewinds progress but keeps the markers of rewards already dropped. Progress,
 * waves, participants and reward markers round-trip through readNbt and writeNbt, while clientTick
 * and handleStatus only drive rotation and particles.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.WaveSpawnerAdventureComponent;
import bond.thematic.api.registries.data.WaveSpawnerEntityComponent;

import com.mojang.logging.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Holds the mutable state of one spawner and is driven from outside: serverTick on the server,
 * clientTick and handleStatus on the client, and readNbt/writeNbt for persistence. All work
 * happens inside those calls; the class schedules nothing itself.
 */
public class WaveSpawnerLogic {
    
	private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * serverTick acts only on world times that are exact multiples of this value, so wave starts,
     * completion checks and reset steps are all spaced 100 ticks apart.
     */
    private static final long TICK_INTERVAL = 100; // 5 seconds in ticks
    private static final long CLEANUP_INTERVAL = 200; // Cleanup orphaned mobs every 10 seconds
    /**
     * serverTick subtracts TICK_INTERVAL from the countdown on each check, so a value of 100 runs
     * out at the second empty check, one interval after the warning message.
     */
    private static final int RESET_DELAY_TICKS = 100; // 5 seconds to reset after all players leave
    
    /**
     * A wave's position in this list is the index that currentWave points at and that
     * completedWaveRewards records.
     */
    private final List<WaveData> waves = new ArrayList<>();
    /**
     * Before activation this mirrors whoever is nearby; after activation it can only shrink, since
     * updateParticipatingPlayers intersects it with the current nearby set.
     */
    private final Set<UUID> participatingPlayers = new HashSet<>();
    /**
     * Weak references keep tracking from holding entities in memory; an entry whose referent has
     * been cleared counts as a dead mob in both cleanup and completion checks.
     */
    private final Map<UUID, WeakReference<class_1297>> spawnedMobCache = new HashMap<>(); // UUID -> WeakReference
    private final Set<UUID> deadMobIds = new HashSet<>(); // Track confirmed dead mob UUIDs
    /**
     * Holds zero-based wave indices; forceReset keeps them and writeNbt saves them, so a wave's
     * loot drops at most once over the spawner's saved life.
     */
    private final Set<Integer> completedWaveRewards = new HashSet<>(); // Track which waves have had rewards dropped
    
    /**
     * Zero-based index of the wave that is running or will start next; it equals totalWaves once
     * every wave is done.
     */
    private int currentWave = 0;
    /**
     * Starts at 1 even with no waves; addWave sets it to the list size and readNbt takes it from
     * saved data.
     */
    private int totalWaves = 1;
    private boolean isActivated = false;
    private boolean waveInProgress = false;
    @Nullable
    private class_2960 completionLootTable = null;
    private class_2338 position;
    /**
     * Doubled to give the side of the cubic player search box, so the default 32 reaches 32 blocks
     * each way from the block centre.
     */
    private int spawnerRange = 32;
    /**
     * Counted in ticks but changed only in steps of TICK_INTERVAL; zero or less means no reset is
     * pending.
     */
    private int resetCountdown = 0;
    private boolean completionRewardDropped = false;
    
    // For cleanup timing
    private long lastCleanupTick = 0;
    
    // Client-side animation
    private double rotation = 0;
    /**
     * Previous value of rotation, kept so a renderer can interpolate between the last two client
     * ticks.
     */
    private double prevRotation = 0;

    public WaveSpawnerLogic(class_2338 pos) {
        this.position = pos;
    }

    /**
     * Builds an axis-aligned cube of side range centred on the middle of the spawner block, so
     * range 64 reaches 32 blocks each way; being a cube, its corners lie farther out than that
     * along the diagonals.
     */
    private class_238 getSearchBox(double range) {
        class_243 center = class_243.method_24953(position);
        double halfRange = range * 0.5;
        return new class_238(
            center.field_1352 - halfRange, center.field_1351 - halfRange, center.field_1350 - halfRange,
            center.field_1352 + halfRange, center.field_1351 + halfRange, center.field_1350 + halfRange
        );
    }

    /**
     * Throttled to once per CLEANUP_INTERVAL of world time; since serverTick calls it only on
     * 100-tick boundaries, it runs on every second check. Each cached entry is kept, untracked, or
     * discarded from the world and untracked. The choice depends on whether the mob is alive,
     * whether it still has a spawner component, and whether that spawner exists, is active and is
     * within 80 blocks. Only entries in this spawner's own cache are examined.
     */
    private void cleanupOrphanedMobs(class_3218 world) {
        long currentTick = world.method_8510();
        // lastCleanupTick starts at 0, so the first cleanup happens once world time reaches 200.
        if (currentTick - lastCleanupTick < CLEANUP_INTERVAL) {
            return;
        }
        lastCleanupTick = currentTick;

        int cleanedUp = 0;
        Iterator<Map.Entry<UUID, WeakReference<class_1297>>> iterator = spawnedMobCache.entrySet().iterator();
        
        while (iterator.hasNext()) {
            Map.Entry<UUID, WeakReference<class_1297>> entry = iterator.next();
            UUID entityId = entry.getKey();
            WeakReference<class_1297> entityRef = entry.getValue();
            class_1297 entity = entityRef.get();
            
            // Remove if entity is null (garbage collected) or removed
            if (entity == null || !entity.method_5805()) {
                // The debug count covers only entries whose entity object was still reachable;
                // cleared weak references are dropped without adding to it.
                iterator.remove();
                deadMobIds.add(entityId);
                if (entity != null) {
                    cleanedUp++;
                }
                continue;
            }
            
            // Check if entity is still associated with this spawner
            WaveSpawnerEntityComponent spawnerComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);
            // An entity without the component is only untracked, not discarded, since nothing
            // links it to a spawner any more.
            if (spawnerComponent == null) {
                // Entity doesn't have spawner component anymore, remove from cache
                iterator.remove();
                continue;
            }
            
            class_2338 spawnerPos = spawnerComponent.getSpawnerPos();
            // Entries whose component holds no position stay in the cache untouched.
            if (spawnerPos == null) {
                continue;
            }
            
            // Check if the original spawner still exists
            boolean spawnerExists = world.method_8320(spawnerPos).method_26204() == BlockRegistry.WAVE_SPAWNER;
            
            // Check if the spawner is still active/participating
            boolean shouldCleanup = false;
            
            // The idle-spawner case applies only to mobs recorded for this very position; a mob
            // recorded for another spawner is judged only by whether that block still exists and
            // by distance.
            if (!spawnerExists) {
                // Original spawner block is gone
                shouldCleanup = true;
            } else if (spawnerPos.equals(position) && !isActivated && !waveInProgress) {
                // This spawner is not active, mob might be from a different spawner or leftover
                shouldCleanup = true;
            } else {
                // Check if mob is too far from spawner (escaped the area)
                double sqDistance = entity.method_5649(
                        spawnerPos.method_10263() + 0.5, 
                        spawnerPos.method_10264() + 0.5, 
                        spawnerPos.method_10260() + 0.5
                );
                // Measured from the centre of the recorded spawner block as a squared distance: a
                // mob 81 blocks out on one axis gives 6561 and is discarded, while one at exactly
                // 80 gives 6400 and stays.
                if (sqDistance > 6400) { // 80 blocks
                    shouldCleanup = true;
                }
            }
            
            if (shouldCleanup) {
                // Discards the entity from the world, then records its UUID as dead alongside
                // removing the entry.
                entity.method_31472();
                iterator.remove();
                deadMobIds.add(entityId);
                cleanedUp++;
            }
        }
        
        // Limit dead mob tracking to prevent memory leak
        if (deadMobIds.size() > 100) {
            deadMobIds.clear();
        }
        
        if (cleanedUp > 0) {
            LOGGER.debug("Cleaned up {} orphaned/escaped wave spawner mobs", cleanedUp);
        }
    }

    /**
     * Discards every still-living tracked mob and empties both tracking sets; living mobs no
     * longer in the cache, such as those untracked during cleanup, are left in the world.
     */
    private void despawnAllTrackedMobs(class_3218 world) {
        int despawnedCount = 0;
        for (WeakReference<class_1297> entityRef : spawnedMobCache.values()) {
            class_1297 entity = entityRef.get();
            if (entity != null && entity.method_5805()) {
                entity.method_31472();
                despawnedCount++;
            }
        }
        spawnedMobCache.clear();
        deadMobIds.clear();
        
        if (despawnedCount > 0) {
            LOGGER.debug("Despawned {} mobs from wave spawner at {}", despawnedCount, position);
        }
    }

    /**
     * Collects living players in the search cube, excluding spectators and creative players, and
     * puts each into the wave spawner adventure state if not already in it. It then updates
     * participatingPlayers and returns whether at least one participant remains; serverTick uses
     * that result both to activate and to decide on a reset.
     */
    private boolean updateParticipatingPlayers(class_3218 world, class_2338 pos) {
        Set<UUID> currentNearbyPlayers = new HashSet<>();
        
        // Find all players within range who are not spectators or in creative
        class_238 searchArea = getSearchBox(spawnerRange * 2);
        List<class_1657> nearbyPlayers = world.method_8390(
            class_1657.class, 
            searchArea,
            player -> player.method_5805() && 
                      !player.method_7325() && 
                      !player.method_7337()
        );
        
        for (class_1657 player : nearbyPlayers) {
            currentNearbyPlayers.add(player.method_5667());
            
            // Check if player is in adventure mode
            WaveSpawnerAdventureComponent adventureComponent = 
                EntityComponents.WAVE_SPAWNER_ADVENTURE.get(player);
            // Every eligible player nearby is marked, including those who arrive after activation
            // and are never counted as participants.
            if (!adventureComponent.isInWaveSpawnerAdventure()) {
                adventureComponent.setAdventureMode(position);
            }
        }
        
        // If we're not activated yet, keep adding players
        if (!isActivated) {
            // Replacing rather than merging means a player who walks away before activation is
            // forgotten.
            participatingPlayers.clear();
            participatingPlayers.addAll(currentNearbyPlayers);
            return !participatingPlayers.isEmpty();
        }
        
        // Once activated, only keep players who were there when it started
        // and are currently nearby
        Set<UUID> stillParticipating = new HashSet<>();
        // Keeps only UUIDs present in both sets, so a late arrival is never added; once every
        // original participant leaves, the method returns false even with other players standing
        // nearby.
        for (UUID playerId : participatingPlayers) {
            if (currentNearbyPlayers.contains(playerId)) {
                stillParticipating.add(playerId);
            }
        }
        participatingPlayers.clear();
        participatingPlayers.addAll(stillParticipating);
        
        return !participatingPlayers.isEmpty();
    }

    /**
     * Decides whether the running wave is over by checking every tracked mob for liveness and
     * pruning dead or cleared entries on the way, then calls completeCurrentWave when none are
     * alive. An empty cache is first refilled from living entities tied to this position inside a
     * cube of side 160, 80 blocks each way from the centre.
     */
    private void checkWaveCompletion(class_3218 world, class_2338 pos) {
        // A load starts with an empty cache, so this spawner's mobs still within the 80 blocks
        // cleanup allows are tracked again first.
        if (spawnedMobCache.isEmpty()) {
            for (class_1309 mob : world.method_8390(class_1309.class, getSearchBox(160),
                    e -> e.method_5805() && EntityComponents.WAVE_SPAWNER_ENTITY.get(e).belongsToSpawner(pos))) {
                spawnedMobCache.put(mob.method_5667(), new WeakReference<>(mob));
            }
        }
        // Reached when the rescan also finds nothing, so a wave whose mobs were all discarded, or
        // that spawned none, completes on this check.
        if (spawnedMobCache.isEmpty()) {
            completeCurrentWave(world, pos);
            return;
        }

        // Clean up dead mobs and check if all are gone
        Iterator<Map.Entry<UUID, WeakReference<class_1297>>> iterator = spawnedMobCache.entrySet().iterator();
        
        boolean hasLivingMobs = false;
        while (iterator.hasNext()) {
            Map.Entry<UUID, WeakReference<class_1297>> entry = iterator.next();
            class_1297 entity = entry.getValue().get();
            
            // Pruning continues after a living mob is found, so one pass both answers the question
            // and shrinks the cache.
            if (entity != null && entity.method_5805()) {
                hasLivingMobs = true;
            } else {
                iterator.remove();
                deadMobIds.add(entry.getKey());
            }
        }
        
        if (!hasLivingMobs) {
            completeCurrentWave(world, pos);
        }
    }

    /**
     * Drops the finished wave's loot using its index before currentWave advances, then either
     * finishes the whole run or announces the wave. The announcement uses the already incremented
     * counter, which is the one-based number of the finished wave: finishing index 0 prints "Wave
     * 1 complete!". The next wave is not started here; serverTick starts it on the following
     * check, 100 ticks later.
     */
    private void completeCurrentWave(class_3218 world, class_2338 pos) {
        WaveData completedWave = waves.get(currentWave);
        
        // Drop wave-specific loot if configured (with wave index to prevent duplicates)
        if (completedWave.getWaveLootTable() != null) {
            dropLootFromTable(world, pos, completedWave.getWaveLootTable(), 
                             participatingPlayers.size(), completedWave.isBossWave(), currentWave);
        }
        
        waveInProgress = false;
        // Must come after the loot drop, because dropLootFromTable keys its once-only marker on
        // the index of the wave just finished.
        currentWave++;
        
        if (currentWave >= totalWaves) {
            completeAllWaves(world, pos);
        } else {
            // Announce wave completion
            broadcastToNearbyPlayers(world, pos, 
                class_2561.method_43470("Wave " + currentWave + " complete!").method_27692(class_124.field_1060));
            
            // Played only between waves; after the final wave, completeAllWaves plays its own
            // sound instead.
            world.method_8396(null, pos, class_3417.field_14709, 
                          class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Spawns copies of one entry's entity around the block: one copy per participant, up to five,
     * for normal waves, and exactly one for boss waves. With 3 participants a normal entry yields
     * 3 mobs; with 8 it yields 5. Each entity is stamped with this spawner's position and the
     * world time through its component, and is cached before it enters the world; that stamp is
     * what ties it to cleanup and completion.
     */
    private void spawnMob(class_3218 world, class_2338 pos, class_1952 entry, WaveData waveData) {
        // Scale mob count based on player count for non-boss waves
        int playerMultiplier = waveData.isBossWave() ? 1 : Math.min(participatingPlayers.size(), 5);
        
        class_5819 random = world.method_8409();
        int spawnRange = 4;
        
        // With no participants the multiplier is 0 and nothing spawns; serverTick returns before
        // starting any wave without players.
        for (int i = 0; i < playerMultiplier; i++) {
            // Random position around the spawner
            double x = pos.method_10263() + (random.method_43058() - random.method_43058()) * spawnRange + 0.5;
            // Picks one of three heights: one below, level with, or one above the spawner's y.
            double y = pos.method_10264() + random.method_43048(3) - 1;
            double z = pos.method_10260() + (random.method_43058() - random.method_43058()) * spawnRange + 0.5;
            
            class_2487 entityNbt = entry.method_38093();
            
            // Try to create and spawn the entity
            Optional<class_1299<?>> entityTypeOpt = class_1299.method_17684(entry.method_38093());
            // An entry whose stored data names no usable entity type is skipped for this copy
            // without any message.
            if (entityTypeOpt.isEmpty()) {
                continue;
            }
            
            class_1299<?> entityType = entityTypeOpt.get();
            class_1297 entity = entityType.method_5883(world);
            if (entity != null) {
                entity.method_5651(entityNbt);
                entity.method_5808(x, y, z, random.method_43057() * 360.0F, 0.0F);
                
                // Initialize mob if it's a mob entity
                if (entity instanceof class_1308 mobEntity) {
                    // Initialization receives the entry's data as its last argument, and boss
                    // modifiers run after it, so they scale the attribute values that
                    // initialization leaves.
                    mobEntity.method_5943(world, world.method_8404(entity.method_24515()), 
                                        class_3730.field_16469, null, entityNbt);
                    
                    // Apply boss wave modifiers
                    if (waveData.isBossWave()) {
                        applyBossModifiers(mobEntity, waveData);
                    }
                    
                    mobEntity.method_5990();
                }
                
                // Set spawner data component using entity component system
                WaveSpawnerEntityComponent spawnerComponent = 
                    EntityComponents.WAVE_SPAWNER_ENTITY.get(entity);
                // cleanupOrphanedMobs reads this position back through getSpawnerPos to find the
                // owning spawner block.
                spawnerComponent.setSpawnerData(pos, world.method_8510());
                
                // Track the mob in cache with WeakReference
                spawnedMobCache.put(entity.method_5667(), new WeakReference<>(entity));
                
                // Add entity to world
                world.method_8649(entity);
            }
        }
    }

    /**
     * Scales the base values of two attributes by the wave's multipliers and leaves absent
     * attributes alone. With a base of 20 and a health multiplier of 3.0 the base becomes 60, and
     * current health is then refreshed from the mob's maximum so the boss starts at full strength.
     * Each call multiplies again, so it must run once per freshly created entity, as spawnMob
     * does.
     */
    private void applyBossModifiers(class_1308 mobEntity, WaveData waveData) {
        class_1324 healthAttr = mobEntity.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            double baseHealth = healthAttr.method_6201();
            healthAttr.method_6192(baseHealth * waveData.getHealthMultiplier());
            mobEntity.method_6033(mobEntity.method_6063());
        }

        class_1324 damageAttr = mobEntity.method_5996(class_5134.field_23721);
        if (damageAttr != null) {
            double baseDamage = damageAttr.method_6201();
            damageAttr.method_6192(baseDamage * waveData.getDamageMultiplier());
        }
    }

    /**
     * Keeps totalWaves equal to the list length; waves added directly through getWaves bypass
     * this.
     */
    public void addWave(WaveData waveData) {
        waves.add(waveData);
        totalWaves = waves.size();
    }

    /**
     * Builds a plain wave with one entry per type, each carrying only the type's registry id under
     * "id"; the wave is not a boss wave and has no loot table.
     */
    public void addWave(List<class_1299<?>> entityTypes) {
        WaveData wave = new WaveData();
        for (class_1299<?> type : entityTypes) {
            class_2487 entityNbt = new class_2487();
            entityNbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
            wave.addEntry(new class_1952(entityNbt, Optional.empty()));
        }
        addWave(wave);
    }

    /**
     * Runs only while activated, so an idle spawner neither turns nor emits particles.
     */
    public void clientTick(class_1937 world, class_2338 pos) {
        if (isActivated) {
            prevRotation = rotation;
            // Advances one degree per client tick and wraps so the value stays in [0, 360).
            rotation = (rotation + 1.0) % 360;

            // Client-side particle effects
            class_5819 random = world.method_8409();
            // A one-in-ten chance per tick. The particle is placed within 0.4 blocks of the block
            // centre on each axis and drifts upward, and its kind differs between a running wave
            // and the pause between waves.
            if (random.method_43048(10) == 0) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double y = pos.method_10264() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;

                world.method_8406(waveInProgress ? class_2398.field_11240 : class_2398.field_11251,
                        x, y, z, 0.0, 0.05, 0.0);
            }
        }
    }

    /**
     * Server entry point, called every tick but doing work only every TICK_INTERVAL ticks. Each
     * check runs cleanup and refreshes participants. If nobody is left, it handles the reset
     * countdown; otherwise it activates on the first check with players, and from then on either
     * checks the running wave or starts the next one. Activation returns early, so the first wave
     * starts one check after players are first seen.
     */
    public void serverTick(class_3218 world, class_2338 pos) {
        // Check every 5 seconds (100 ticks)
        if (world.method_8510() % TICK_INTERVAL != 0) {
            return;
        }

        // Clean up orphaned mobs periodically
        cleanupOrphanedMobs(world);
        
        // Update participating players
        boolean hasValidPlayers = updateParticipatingPlayers(world, pos);
        
        // When nobody qualifies, the first check sets the countdown and warns; the next empty
        // check subtracts 100, reaches 0 and forces a reset. A countdown of 1 left by readNbt
        // drops to -99 on the first empty check and resets at once.
        if (!hasValidPlayers && (isActivated || waveInProgress)) {
            // All players left - start reset countdown
            if (resetCountdown <= 0) {
                resetCountdown = RESET_DELAY_TICKS;
                broadcastToNearbyPlayers(world, pos, 
                    class_2561.method_43470("No participating players found. Resetting in 5 seconds...")
                        .method_27692(class_124.field_1061));
            } else {
                // The countdown is in ticks and this runs once per check interval
                resetCountdown -= TICK_INTERVAL;
                if (resetCountdown <= 0) {
                    // Force reset
                    forceReset(world, pos);
                    return;
                }
            }
            return;
        } else if (hasValidPlayers) {
            // Any qualifying participant clears a pending reset, so an original participant who
            // returns between the two checks keeps the run going.
            resetCountdown = 0; // Cancel any reset
        }
        
        // If no valid players and not activated, don't do anything
        if (!hasValidPlayers) {
            return;
        }
        
        // Only an unactivated spawner at wave 0 activates here, which covers a new spawner and one
        // rewound by forceReset.
        if (!isActivated && currentWave == 0) {
            // First activation - players just entered range
            activate(world, pos);
            return;
        }
        
        if (!isActivated) {
            return;
        }
        
        // startNextWave sets waveInProgress and completeCurrentWave clears it, so each check
        // either waits on the current wave or launches the next; once currentWave reaches
        // totalWaves, neither branch runs.
        if (waveInProgress) {
            checkWaveCompletion(world, pos);
        } else if (currentWave < totalWaves) {
            startNextWave(world, pos);
        }
    }

    /**
     * Sets the flag before refreshing participants, so updateParticipatingPlayers already treats
     * the set as locked and keeps only players found on this check.
     */
    private void activate(class_3218 world, class_2338 pos) {
        isActivated = true;
        // serverTick refreshed the set on this same tick, so this intersection normally leaves it
        // unchanged.
        updateParticipatingPlayers(world, pos); // Lock in the participating players
        
        world.method_8396(null, pos, class_3417.field_14792, 
                      class_3419.field_15251, 1.0f, 1.0f);
        
        // Visual effect for activation
        world.method_14199(class_2398.field_11236, 
                           pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                           5, 0.5, 0.5, 0.5, 0.0);
        
        LOGGER.debug("Wave spawner activated with {} participating players", 
                   participatingPlayers.size());
    }

    /**
     * Marks the wave as running, announces it, plays a sound, spawns every entry and shows
     * particles. Normal waves are announced one-based with the total; boss waves are announced
     * without the total. The cache is cleared first, so completion of this wave counts only mobs
     * spawned now.
     */
    private void startNextWave(class_3218 world, class_2338 pos) {
        // Guards against the list being shorter than currentWave implies, including the starting
        // state where totalWaves is 1 but no wave was added; nothing changes then, and the check
        // repeats each interval.
        if (currentWave >= waves.size()) {
            return;
        }

        waveInProgress = true;
        // Mobs left from an earlier wave are no longer counted, though a later rescan of an empty
        // cache can pick them up again, since they still carry this position.
        spawnedMobCache.clear();
        
        WaveData waveData = waves.get(currentWave);
        
        // Announce wave progress
        class_2561 waveMessage;
        if (waveData.isBossWave()) {
            waveMessage = class_2561.method_43470("BOSS WAVE " + (currentWave + 1) + " begins!")
                    .method_27695(class_124.field_1079, class_124.field_1067);
        } else {
            waveMessage = class_2561.method_43470("Wave " + (currentWave + 1) + " of " + totalWaves + " begins!")
                    .method_27692(class_124.field_1061);
        }
        broadcastToNearbyPlayers(world, pos, waveMessage);
        
        // Wave start sound
        world.method_8396(null, pos, 
                      waveData.isBossWave() ? class_3417.field_14792 : class_3417.field_15193,
                      class_3419.field_15251, 1.0f, 1.0f);
        
        // Spawn mobs
        for (class_1952 entry : waveData.getEntries()) {
            spawnMob(world, pos, entry, waveData);
        }
        
        // Visual effect
        world.method_14199(waveData.isBossWave() ? class_2398.field_22246 : class_2398.field_11240,
                           pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                           20, 1.0, 1.0, 1.0, 0.1);
        
        LOGGER.debug("Started wave {} with {} mob types", currentWave + 1, waveData.getEntries().size());
    }

    /**
     * Drops the completion loot, plays victory effects and messages nearby players, then removes
     * the spawner block. The state fields stay as they are, with currentWave equal to totalWaves.
     */
    private void completeAllWaves(class_3218 world, class_2338 pos) {
        // Drop final loot table if configured (with completion reward flag)
        if (completionLootTable != null) {
            dropCompletionLoot(world, pos, completionLootTable, participatingPlayers.size());
        }
        
        // Victory effects
        world.method_8396(null, pos, class_3417.field_15195, 
                      class_3419.field_15245, 1.0f, 1.0f);
        
        world.method_14199(class_2398.field_11220, 
                           pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                           40, 0.5, 0.5, 0.5, 0.3);
        
        broadcastToNearbyPlayers(world, pos, 
            class_2561.method_43470("All waves defeated! Rewards have been dropped.")
                .method_27692(class_124.field_1061));
        
        // Remove the spawner block itself after completion
        world.method_22352(pos, false);
        
        LOGGER.info("Wave spawner at {} completed all waves with {} participating players", 
                  pos, participatingPlayers.size());
    }

    /**
     * Rolls a wave's loot table and drops the items at the block, at most once per wave index
     * thanks to completedWaveRewards. Normal waves roll once per participant up to five and add
     * 0.5 luck for each participant beyond the first, so 3 participants give 3 rolls at luck 1.0.
     * Boss waves get one roll and no luck. A missing table is logged and leaves the index
     * unmarked, so a later run of the same wave can try again.
     */
    private void dropLootFromTable(class_3218 world, class_2338 pos, @Nullable class_2960 lootTable, 
                                   int playerCount, boolean isBossWave, int waveIndex) {
        if (lootTable == null) {
            return;
        }
        
        // Check if this wave's reward has already been dropped
        if (completedWaveRewards.contains(waveIndex)) {
            LOGGER.debug("Wave {} reward already dropped, skipping", waveIndex);
            return;
        }
        
        class_52 table = world.method_8503().method_3857().getLootTable(lootTable);
        if (table == null) {
            LOGGER.warn("Could not find loot table: {}", lootTable);
            return;
        }
        
        // Create loot context
        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos));
        
        // Add local players as the looting entity
        for (class_3222 player : localPlayers(world, pos).toList()) {
            // Every player within 50 blocks is set on the same context parameter in turn, whether
            // or not they are a participant.
            builder.method_51874(class_181.field_1226, player);
        }
        
        // Scale loot quantity based on player count for fairness (only for non-boss waves)
        if (!isBossWave && playerCount > 1) {
            // Apply luck bonus for multiple players
            float luck = (playerCount - 1) * 0.5f;
            builder.method_51871(luck);
        }
        
        class_8567 lootContext = builder.method_51875(class_173.field_1179);
        
        // Generate loot multiple times based on player count
        int lootGenerations = isBossWave ? 1 : Math.min(playerCount, 5);
        // Every roll reuses the same context, and empty stacks are skipped.
        for (int i = 0; i < lootGenerations; i++) {
            List<class_1799> loot = table.method_51878(lootContext);
            for (class_1799 stack : loot) {
                if (!stack.method_7960()) {
                    dropItemStack(world, pos, stack);
                }
            }
        }
        
        // Mark this wave's reward as dropped
        completedWaveRewards.add(waveIndex);
        LOGGER.debug("Marked wave {} reward as dropped", waveIndex);
    }

    /**
     * Drops the completion loot, guarded by the single completionRewardDropped flag rather than by
     * wave index. Luck grows by 0.75 for each participant beyond the first, so 4 participants give
     * 2.25. There are min(participants, 5) rolls, except when the spawner has exactly one wave and
     * it is a boss wave, which gets one roll. A null or unknown table returns before the flag is
     * set.
     */
    private void dropCompletionLoot(class_3218 world, class_2338 pos, @Nullable class_2960 lootTable, int playerCount) {
        // Check if completion reward has already been dropped
        if (completionRewardDropped) {
            LOGGER.debug("Completion reward already dropped, skipping");
            return;
        }
        
        if (lootTable == null) {
            return;
        }
        
        class_52 table = world.method_8503().method_3857().getLootTable(lootTable);
        if (table == null) {
            LOGGER.warn("Could not find completion loot table: {}", lootTable);
            return;
        }
        
        // Create loot context
        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos));
        
        // Add local players as the looting entity
        for (class_3222 player : localPlayers(world, pos).toList()) {
            builder.method_51874(class_181.field_1226, player);
        }
        
        // Scale loot quantity based on player count for fairness
        if (playerCount > 1) {
            // Apply luck bonus for multiple players
            float luck = (playerCount - 1) * 0.75f;
            builder.method_51871(luck);
        }
        
        class_8567 lootContext = builder.method_51875(class_173.field_1179);
        
        // Generate loot multiple times based on player count (except for boss-only waves)
        int lootGenerations = Math.min(playerCount, 5);
        // Only the single-boss-wave setup is capped here; a multi-wave run whose last wave is a
        // boss still gets one roll per player.
        if (waves.size() == 1 && waves.get(0).isBossWave) {
            lootGenerations = 1; // Boss kill only gives one reward
        }
        
        for (int i = 0; i < lootGenerations; i++) {
            List<class_1799> loot = table.method_51878(lootContext);
            for (class_1799 stack : loot) {
                if (!stack.method_7960()) {
                    dropItemStack(world, pos, stack);
                }
            }
        }
        
        // Mark completion reward as dropped
        completionRewardDropped = true;
        LOGGER.debug("Marked completion reward as dropped");
    }

    /**
     * Spawns an item entity within 0.4 blocks horizontally of the block centre at mid-height and
     * gives it a small random push, up to 0.1 sideways and 0.2 upward, so drops scatter a little
     * instead of landing in one spot.
     */
    private void dropItemStack(class_3218 world, class_2338 pos, class_1799 stack) {
        // Spread items around the area
        class_5819 random = world.method_8409();
        double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;
        
        class_1542 itemEntity = new class_1542(world, x, y, z, stack);
        itemEntity.method_6988();
        itemEntity.method_18800(
            (random.method_43058() - 0.5) * 0.2,
            0.2,
            (random.method_43058() - 0.5) * 0.2
        );
        world.method_8649(itemEntity);
    }

    /**
     * Returns the spawner to its pre-activation state so players nearby can start again from wave
     * 1. Waves, range, loot tables and both reward markers survive, so a rerun spawns mobs again
     * but brings back no wave or completion loot already dropped. Only mobs still in the cache are
     * discarded.
     */
    public void forceReset(class_3218 world, class_2338 pos) {
        // Despawn all tracked mobs from this spawner
        despawnAllTrackedMobs(world);
        
        currentWave = 0;
        isActivated = false;
        waveInProgress = false;
        resetCountdown = 0;
        participatingPlayers.clear();
        spawnedMobCache.clear();
        deadMobIds.clear();
        
        // Note: We don't reset completedWaveRewards so items don't re-drop
        
        broadcastToNearbyPlayers(world, pos, 
            class_2561.method_43470("Wave Spawner has been reset.").method_27692(class_124.field_1054));
        
        world.method_8396(null, pos, class_3417.field_19344, 
                      class_3419.field_15245, 1.0f, 1.0f);
        
        LOGGER.debug("Wave spawner at {} has been reset", pos);
    }

    /**
     * Sends a block event carrying status for this position; 1 is the only value handleStatus
     * reacts to.
     */
    public void sendStatus(class_1937 world, class_2338 pos, int status) {
        world.method_8427(pos, BlockRegistry.WAVE_SPAWNER, status, 0);
    }

    /**
     * Keeps world players whose squared distance from the block centre is at most 2500, a sphere
     * of radius 50, with no game-mode filter; messages and loot context use this set, independent
     * of participatingPlayers.
     */
    public Stream<class_3222> localPlayers(class_3218 world, class_2338 pos) {
        return world.method_18456().stream()
            .filter(player -> player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5) <= 2500.0);
    }

    private void broadcastToNearbyPlayers(class_3218 world, class_2338 pos, class_2561 message) {
        localPlayers(world, pos)
                .forEach(player -> player.method_7353(message, false));
    }

    /**
     * Client-side reaction to status 1: twenty particles within 0.4 blocks of the stored position.
     * It returns true when handled; any other status, or a server-side world, gives false.
     */
    public boolean handleStatus(class_1937 world, int status) {
        if (world.field_9236 && status == 1) {
            // Visual effect on client
            class_5819 random = world.method_8409();
            for (int i = 0; i < 20; i++) {
                double x = this.position.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double y = this.position.method_10264() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double z = this.position.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                world.method_8406(class_2398.field_11240, x, y, z, 0.0, 0.05, 0.0);
            }
            return true;
        }
        return false;
    }

    // NBT handling
    public void readNbt(@Nullable class_1937 world, class_2338 pos, class_2487 nbt) {
        // Restores the state that writeNbt produces, replacing waves, participants and reward
        // markers and always emptying the mob cache; totalWaves comes from its own key rather than
        // from the loaded wave list.
        this.position = pos;
        this.currentWave = nbt.method_10550("CurrentWave");
        this.totalWaves = nbt.method_10550("TotalWaves");
        this.isActivated = nbt.method_10577("IsActivated");
        this.waveInProgress = nbt.method_10577("WaveInProgress");
        this.resetCountdown = nbt.method_10550("ResetCountdown");
        // Range falls back to 32 when the key is absent or not of the expected kind.
        if (nbt.method_10573("RequiredPlayerRange", 3)) {
            this.spawnerRange = nbt.method_10550("RequiredPlayerRange");
        } else {
            this.spawnerRange = 32;
        }
        
        // Load participating players
        participatingPlayers.clear();
        // Malformed UUID strings are skipped with a warning rather than failing the whole load.
        if (nbt.method_10573("ParticipatingPlayers", 9)) {
            class_2499 playerList = nbt.method_10554("ParticipatingPlayers", 8);
            for (int i = 0; i < playerList.size(); i++) {
                String uuidString = playerList.method_10608(i);
                try {
                    participatingPlayers.add(UUID.fromString(uuidString));
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("Invalid UUID in participating players list: {}", uuidString);
                }
            }
        }
        
        // Load waves
        waves.clear();
        // The per-wave compound format is preferred; the list-of-lists branch runs only when that
        // key is absent. writeNbt always writes the per-wave key, so such a spawner is converted
        // the next time it is saved.
        if (nbt.method_10573("WavesData", 9)) {
            class_2499 wavesList = nbt.method_10554("WavesData", 10);
            for (int i = 0; i < wavesList.size(); i++) {
                waves.add(WaveData.fromNbt(wavesList.method_10602(i)));
            }
        } else if (nbt.method_10573("Waves", 9)) {
            // Legacy format conversion
            class_2499 wavesList = nbt.method_10554("Waves", 9);
            // Waves in this format keep only each entry's "id" and become non-boss waves with
            // multipliers of 1.0 and no loot table.
            for (int i = 0; i < wavesList.size(); i++) {
                class_2499 waveEntries = wavesList.method_10603(i);
                WaveData wave = new WaveData();
                for (int j = 0; j < waveEntries.size(); j++) {
                    class_2487 entryNbt = waveEntries.method_10602(j);
                    String entityId = entryNbt.method_10558("id");
                    class_2487 entityNbt = new class_2487();
                    entityNbt.method_10582("id", entityId);
                    wave.addEntry(new class_1952(entityNbt, Optional.empty()));
                }
                waves.add(wave);
            }
        }
        
        // Load completion loot table
        if (nbt.method_10573("CompletionLootTable", 8)) {
            // A malformed identifier is logged and the field keeps whatever value it held before.
            try {
                completionLootTable = class_2960.method_12829(nbt.method_10558("CompletionLootTable"));
            } catch (Exception e) {
                LOGGER.warn("Invalid completion loot table identifier: {}", 
                           nbt.method_10558("CompletionLootTable"));
            }
        }
        
        // Load completed wave rewards (which waves have had items dropped)
        completedWaveRewards.clear();
        if (nbt.method_10573("CompletedWaveRewards", 9)) {
            class_2499 rewardsList = nbt.method_10554("CompletedWaveRewards", 3);
            for (int i = 0; i < rewardsList.size(); i++) {
                completedWaveRewards.add(rewardsList.method_10600(i));
            }
        }
        
        // Load completion reward dropped flag
        completionRewardDropped = nbt.method_10577("CompletionRewardDropped");
        
        // Clear mob cache on load
        spawnedMobCache.clear();
        // Weak references cannot be restored, so the cache starts empty and checkWaveCompletion's
        // rescan finds surviving mobs by their component.
        deadMobIds.clear();
        
        // If loading a saved state with activated spawner but no participating players,
        // set reset countdown
        if ((isActivated || waveInProgress) && participatingPlayers.isEmpty() && world instanceof class_3218) {
            LOGGER.info("Loaded wave spawner with active state but no participating players - will reset");
            // Done only on a server world. When the spawner is activated with an empty participant
            // set, updateParticipatingPlayers can find no one, so the first check in serverTick
            // resets the spawner.
            resetCountdown = 1; // Will reset on next check
        }
    }

    /**
     * Writes every persistent field and returns the compound it was given. The mob cache, dead-mob
     * set, rotation and cleanup timer are not saved.
     */
    public class_2487 writeNbt(class_2487 nbt) {
        nbt.method_10569("CurrentWave", currentWave);
        nbt.method_10569("TotalWaves", totalWaves);
        nbt.method_10556("IsActivated", isActivated);
        nbt.method_10556("WaveInProgress", waveInProgress);
        nbt.method_10569("RequiredPlayerRange", spawnerRange);
        nbt.method_10569("ResetCountdown", resetCountdown);
        
        // Save participating players
        class_2499 playerList = new class_2499();
        for (UUID playerId : participatingPlayers) {
            playerList.add(class_2519.method_23256(playerId.toString()));
        }
        nbt.method_10566("ParticipatingPlayers", playerList);
        
        // Save waves
        class_2499 wavesList = new class_2499();
        for (WaveData wave : waves) {
            wavesList.add(wave.writeNbt());
        }
        // Always written in the per-wave compound format, even when the list is empty.
        nbt.method_10566("WavesData", wavesList);
        
        // Save completion loot table
        if (completionLootTable != null) {
            nbt.method_10582("CompletionLootTable", completionLootTable.toString());
        }
        
        // Save completed wave rewards
        class_2499 rewardsList = new class_2499();
        for (Integer waveIndex : completedWaveRewards) {
            rewardsList.add(class_2497.method_23247(waveIndex));
        }
        nbt.method_10566("CompletedWaveRewards", rewardsList);
        
        // Save completion reward dropped flag
        nbt.method_10556("CompletionRewardDropped", completionRewardDropped);
        
        return nbt;
    }

    // Getters for rendering and external access
    public List<WaveData> getWaves() { 
        // Returns the live list, so changes made through it reach the spawner directly but leave
        // totalWaves unchanged.
        return waves; 
    }

    public int getSpawnerRange() { 
        return spawnerRange; 
    }

    /**
     * Takes effect on the next participant search and is saved by writeNbt.
     */
    public void setSpawnerRange(int range) { 
        this.spawnerRange = range; 
    }

    @Nullable
    public class_2960 getCompletionLootTable() { 
        return completionLootTable; 
    }

    /**
     * Read only when the last wave ends, so a change mid-run still affects the final drop unless
     * the completion reward was already dropped.
     */
    public void setCompletionLootTable(@Nullable class_2960 lootTable) { 
        this.completionLootTable = lootTable; 
    }

    public boolean isWaveInProgress() { 
        return waveInProgress; 
    }

    public boolean isActivated() {
        return isActivated;
    }

    public int getCurrentWave() { 
        return currentWave; 
    }

    public int getTotalWaves() { 
        return totalWaves; 
    }

    /**
     * True after the last wave, and also whenever totalWaves is 0 or less.
     */
    public boolean isComplete() { 
        return currentWave >= totalWaves; 
    }

    public double getRotation() { 
        return rotation; 
    }

    public double getPrevRotation() { 
        return prevRotation; 
    }
    
    /**
     * Returns a copy, so callers cannot change the participant set through it.
     */
    public Set<UUID> getParticipatingPlayers() {
        return new HashSet<>(participatingPlayers);
    }
    
    public int getResetCountdown() {
        return resetCountdown;
    }

    // Inner classes
    public static class WaveData {
        /**
         * Spawn entries of one wave, in order; each one yields the number of copies spawnMob's
         * player scaling gives.
         */
        private final List<class_1952> entries = new ArrayList<>();
        private boolean isBossWave = false;
        private float healthMultiplier = 1.0f;
        private float damageMultiplier = 1.0f;
        @Nullable
        private class_2960 waveLootTable = null;

        /**
         * Restores a wave from the shape writeNbt produces. Entries without an "entity" compound
         * are skipped, and missing multipliers default to 1.0. Each entry is rebuilt from its
         * entity compound alone, with an empty second component.
         */
        public static WaveData fromNbt(class_2487 nbt) {
            WaveData wave = new WaveData();
            
            // Load entries
            if (nbt.method_10573("Entries", 9)) {
                class_2499 entriesList = nbt.method_10554("Entries", 10);
                for (int i = 0; i < entriesList.size(); i++) {
                    class_2487 entryNbt = entriesList.method_10602(i);
                    if (entryNbt.method_10545("entity")) {
                        class_1952 entry = new class_1952(
                            entryNbt.method_10562("entity"),
                            Optional.empty()
                        );
                        wave.addEntry(entry);
                    }
                }
            }
            
            wave.isBossWave = nbt.method_10577("IsBossWave");
            wave.healthMultiplier = nbt.method_10545("HealthMultiplier") ? 
                nbt.method_10583("HealthMultiplier") : 1.0f;
            wave.damageMultiplier = nbt.method_10545("DamageMultiplier") ? 
                nbt.method_10583("DamageMultiplier") : 1.0f;
            
            if (nbt.method_10573("WaveLootTable", 8)) {
                try {
                    wave.waveLootTable = class_2960.method_12829(nbt.method_10558("WaveLootTable"));
                } catch (Exception e) {
                    LOGGER.warn("Invalid wave loot table identifier: {}", 
                               nbt.method_10558("WaveLootTable"));
                }
            }
            
            return wave;
        }

        public void addEntry(class_1952 entry) {
            entries.add(entry);
        }
        
        /**
         * Sets the flag and both multipliers together; applyBossModifiers uses the multipliers
         * only when the flag is true.
         */
        public void setBossWave(boolean boss, float healthMult, float damageMult) {
            this.isBossWave = boss;
            this.healthMultiplier = healthMult;
            this.damageMultiplier = damageMult;
        }

        public List<class_1952> getEntries() { 
            return entries; 
        }
        
        public boolean isBossWave() {
            return isBossWave;
        }
        
        public float getHealthMultiplier() {
            return healthMultiplier;
        }
        
        public float getDamageMultiplier() {
            return damageMultiplier;
        }
        
        @Nullable
        public class_2960 getWaveLootTable() {
            return waveLootTable;
        }
        
        public void setWaveLootTable(@Nullable class_2960 lootTable) {
            this.waveLootTable = lootTable;
        }

        /**
         * Serialises the wave in the shape fromNbt reads: each entry's entity compound under
         * "entity", then the boss flag, both multipliers, and the loot table when one is set.
         */
        public class_2487 writeNbt() {
            class_2487 nbt = new class_2487();
            class_2499 entriesList = new class_2499();
            
            for (class_1952 entry : entries) {
                class_2487 entryNbt = new class_2487();
                entryNbt.method_10566("entity", entry.method_38093());
                if (entry.method_38097().isPresent()) {
                }
                entriesList.add(entryNbt);
            }
            
            nbt.method_10566("Entries", entriesList);
            nbt.method_10556("IsBossWave", isBossWave);
            nbt.method_10548("HealthMultiplier", healthMultiplier);
            nbt.method_10548("DamageMultiplier", damageMultiplier);
            
            if (waveLootTable != null) {
                nbt.method_10582("WaveLootTable", waveLootTable.toString());
            }
            
            return nbt;
        }
    }
}
