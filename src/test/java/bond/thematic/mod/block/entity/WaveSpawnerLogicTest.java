/*
 * Checks a wave spawner block entity by placing it in a test world and ticking in steps of 100,
 * reading its flags, the player's game mode and the player's newest chat message. The spawner
 * helper places the block, reads its entity back from the chunk, and gives it one wave of one
 * creeper. Each test then ticks, acts on the player or the mob, and ticks again, because each
 * 100-tick check moves the spawner one step. The three tests cover a cleared wave with a reward
 * loot table, a save and load during a wave, and the player leaving.
 */
package bond.thematic.mod.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.item.ThematicBlockItems;

import example.Host;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

import org.junit.jupiter.api.Test;

class WaveSpawnerLogicTest {
    /** A spawner 10 blocks from the player with one wave of one creeper. */
    private static BlockEntityWaveSpawner spawner(Host host, class_2338 pos) {
        host.world.method_8652(pos, BlockRegistry.WAVE_SPAWNER.method_9564(), 3);
        // Shifting x and z right by 4 turns block coordinates into chunk coordinates, so x = 10
        // gives chunk 0 and x = -1 gives chunk -1, because the shift rounds down; the entity is
        // then read from that chunk's map, which the placement above has just filled.
        BlockEntityWaveSpawner spawner = (BlockEntityWaveSpawner) host.world
                .method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12214().get(pos);
        // Each call adds one wave, so after this single call the messages count "Wave 1 of 1".
        spawner.getLogic().addWave(List.of(class_1299.field_6046));
        return spawner;
    }

    private static String lastMessage(Host host) {
        // Reads the newest message; the list must not be empty, or get throws
        // IndexOutOfBoundsException.
        return host.player.messages.get(host.player.messages.size() - 1).getString();
    }

    @Test
    void aClearedWaveDropsTheRewardsAndRemovesTheSpawner() {
        Host host = TestWorld.start();
        class_2338 pos = host.player.method_24515().method_10069(10, 0, 0);
        class_2960 rewards = new class_2960("thematic", "test_rewards");
        // Registers a loot table under the test id with one pool holding a single item entry, so
        // the last assertion can find that item among the world's item entities once the waves are
        // cleared.
        host.server.method_3857().load(Map.of(rewards, new class_52.class_53()
                .method_336(new class_55.class_56().method_351(class_77.method_411(class_1802.field_8477)))));
        BlockEntityWaveSpawner spawner = spawner(host, pos);
        spawner.getLogic().setCompletionLootTable(rewards);

        // Every 100 ticks it checks: first it activates and protects the area, then it spawns the wave.
        host.tick(100);
        assertTrue(spawner.isActivated());
        // Activation changes the player's game mode; the last test checks that another mode is
        // restored after the area is released.
        assertEquals(class_1934.field_9216, host.player.field_13974.method_14257());
        // In the protected area a held block is not placed.
        host.player.method_5673(class_1304.field_6173, new class_1799(ThematicBlockItems.PAYPHONE));
        // Uses the held block on the top face of the block one below a spot 8 blocks from the
        // spawner toward the player, so a successful placement would fill the spot the next line
        // checks is still air.
        host.useOn(pos.method_10069(-8, -1, 0), class_2350.field_11036);
        assertTrue(host.world.method_8320(pos.method_10069(-8, 0, 0)).method_26215());
        // The second check, 200 ticks after placement, spawns the wave, so exactly one creeper
        // exists.
        host.tick(100);
        assertEquals(1, TestWorld.count(host, class_1548.class));
        assertEquals("Wave 1 of 1 begins!", lastMessage(host));

        class_1548 creeper = (class_1548) host.world.entities.stream().filter(e -> e instanceof class_1548).findFirst().get();
        // 100 damage is far over a creeper's 20 health, so this single call kills it.
        creeper.method_5643(creeper.method_48923().method_48830(), 100);
        // The next check finds the wave's mob dead and no wave left, so it drops the rewards and
        // removes the spawner block.
        host.tick(100);

        assertEquals("All waves defeated! Rewards have been dropped.", lastMessage(host));
        assertEquals(class_2246.field_10124, host.world.method_8320(pos).method_26204());
        assertTrue(host.world.entities.stream()
                .anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_7909() == class_1802.field_8477));
    }

    @Test
    void aWaveSavedAndLoadedAgainEndsOnlyWhenItsMobDies() {
        Host host = TestWorld.start();
        // A block up, so the mob (spawned up to a block below the spawner) lands on the floor.
        BlockEntityWaveSpawner spawner = spawner(host, host.player.method_24515().method_10069(10, 1, 0));
        // Two 100-tick checks: the first activates the spawner and the second spawns its mob.
        host.tick(200);
        class_1548 creeper = (class_1548) host.world.entities.stream().filter(e -> e instanceof class_1548).findFirst().get();

        // The spawner is saved and read back, as when its chunk unloads or the server restarts.
        class_2487 saved = new class_2487();
        // Writes the state into the compound and reads it straight back into the same entity, so
        // the following checks see only what the write kept; the creeper fetched before is still
        // the same living entity in the world.
        spawner.method_11007(saved);
        spawner.method_11014(saved);
        host.tick(100);
        // After the reload, the wave still counts as running while its mob lives.
        assertTrue(spawner.isWaveInProgress());

        creeper.method_5643(creeper.method_48923().method_48830(), 100);
        host.tick(100);
        assertEquals("All waves defeated! Rewards have been dropped.", lastMessage(host));
    }

    @Test
    void withItsPlayerGoneTheSpawnerResetsAndTheAreaIsReleased() {
        Host host = TestWorld.start();
        BlockEntityWaveSpawner spawner = spawner(host, host.player.method_24515().method_10069(10, 0, 0));
        host.tick(100);
        assertTrue(spawner.isActivated());

        // Moving the player 1000 blocks along x takes them away from the spawner, and the next
        // check acts on that.
        host.player.method_5814(1000, 0, 0);
        host.tick(100);
        // The first check after leaving starts the reset and removes the spawned mobs; the second
        // check finishes it.
        assertTrue(spawner.isResetting());
        assertEquals(0, TestWorld.count(host, class_1548.class));
        host.tick(100);

        assertFalse(spawner.isActivated());
        // The wave counter is back at 0, so the spawner can start again from the first wave.
        assertEquals(0, spawner.getLogic().getCurrentWave());
        assertEquals(class_1934.field_9215, host.player.field_13974.method_14257());
    }
}
