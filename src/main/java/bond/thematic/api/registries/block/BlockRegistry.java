/*
 * Creates the mod's blocks and registers them under thematic ids as the static fields initialize.
 * The wave spawner is registered as a block alone. Each ore goes through RegisteredBlock, which
 * also registers a block item under the same id. init does nothing itself, but calling it forces
 * the class to load, which runs all of these registrations.
 */
package bond.thematic.api.registries.block;

import bond.thematic.mod.block.BlockWaveSpawner;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The mod's blocks, registered when this class loads.
 */
public class BlockRegistry {
    /**
     * Only the block is registered here; unlike the ores below, the wave spawner gets no block
     * item.
     */
    public static final class_2248 WAVE_SPAWNER = register("wave_spawner",
            new BlockWaveSpawner(class_4970.class_2251.method_9637()));

    public static final RegisteredBlock NTH_ORE = new RegisteredBlock("nth_ore", plain());
    public static final RegisteredBlock DEEPSLATE_NTH_ORE = new RegisteredBlock("deepslate_nth_ore", plain());
    public static final RegisteredBlock KRYPTONITE_ORE = new RegisteredBlock("kryptonite_ore", plain());
    public static final RegisteredBlock DEEPSLATE_KRYPTONITE_ORE =
            new RegisteredBlock("deepslate_kryptonite_ore", plain());
    public static final RegisteredBlock RUBY_ORE = new RegisteredBlock("ruby_ore", plain());
    public static final RegisteredBlock DEEPSLATE_RUBY_ORE = new RegisteredBlock("deepslate_ruby_ore", plain());
    public static final RegisteredBlock TITANIUM_ORE = new RegisteredBlock("titanium_ore", plain());
    public static final RegisteredBlock DEEPSLATE_TITANIUM_ORE = new RegisteredBlock("deepslate_titanium_ore", plain());
    public static final RegisteredBlock VIBRANIUM_ORE = new RegisteredBlock("vibranium_ore", plain());

    /**
     * Registers the block as thematic:id in the block registry and returns that same block, so a
     * field can hold the registered instance.
     */
    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("thematic", id), block);
    }

    /** A plain solid block. */
    public static class_2248 plain() {
        // Returns a new block on each call, so every ore field gets its own instance.
        return new class_2248(class_4970.class_2251.method_9637());
    }

    /**
     * Empty: calling it makes the JVM initialize this class, which runs the field initializers and
     * so the registrations above.
     */
    public static void init() {
    }

    /**
     * A block registered together with its block item under one thematic id.
     */
    public static class RegisteredBlock {
        public final class_2248 block;

        public RegisteredBlock(String id, class_2248 block) {
            this.block = register(id, block);
            // Registers the block before its item. The item wraps the same block object that
            // register returned, and sits under the same id in the item registry.
            class_2378.method_10230(class_7923.field_41178, new class_2960("thematic", id),
                    new class_1747(block, new class_1792.class_1793()));
        }

        public class_2248 getBlock() {
            return block;
        }
    }
}
