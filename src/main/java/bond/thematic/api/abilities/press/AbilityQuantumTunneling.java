/*
 * Press ability that, on the server with the cooldown ready, opens an active window for the
 * duration and stores the solid block under the player as three per-player integers. Each tick
 * while active, touching any listed block ends the window early and starts the cooldown; otherwise
 * the stored ground is refreshed. shouldMaintainCollision uses that ground to pick the blocks that
 * still collide, and onDamage, registered in the constructor, reports whether the ability is
 * active. The two "just" flags are one-tick signals cleared by tick.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.Arrays;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the Intangibility ability for players in the Thematic mod.
 * Allows players to phase through blocks while maintaining collision with
 * the ground beneath them.
 */
public class AbilityQuantumTunneling extends ThematicAbility
        implements LivingEntityEvents.DamageCallback {

    /**
     * Prefix for three stored integers; X, Y and Z are appended to make separate keys.
     */
    private static final String GROUND_BLOCK_KEY = "intangibilityGroundBlock";
    /**
     * Set on press and cleared by the first tick that sees the ability active.
     */
    private static final String JUST_ACTIVATED_KEY = "intangibilityJustActivated";
    /**
     * Set only when a listed block ends the ability early; the next inactive tick clears it along
     * with the stored ground.
     */
    private static final String JUST_DEACTIVATED_KEY = "intangibilityJustDeactivated";
    /**
     * Compared with the squared distance from method_10262, so on the same level one block over
     * (1) and one diagonal (1+1=2) pass, but two blocks over (4) fails.
     */
    private static final double MAX_GROUND_DISTANCE = 2.0;

    private static final int PARTICLE_RATE = 3;

    public AbilityQuantumTunneling(@NotNull String abilityId) {
        super(abilityId, AbilityType.PRESS);
        // Each instance adds its own listener to EventBus when it is built.
        EventBus.registerDamageListener(this);
    }

    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        // These checks come before super.press, so a null player or stack skips the base press as
        // well.
        if (playerEntity == null || armorStack == null) return;

        super.press(playerEntity, armorStack);

        if (!playerEntity.method_37908().method_8608() && getCooldown(playerEntity) <= 0) {
            setActive(playerEntity, getId(), duration(playerEntity), true);

            storeBoolean(playerEntity, JUST_ACTIVATED_KEY, true);
            // Stores the ground at press time, so shouldMaintainCollision has a block before the
            // first tick.
            updateGroundBlock(playerEntity);
        }
    }
    
    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null) return;
        class_1937 world = playerEntity.method_37908();
        if (world == null) return;

        boolean isCurrentlyActive = isActive(playerEntity, getId());
        boolean wasJustActivated = getBoolean(playerEntity, JUST_ACTIVATED_KEY);
        boolean wasJustDeactivated = getBoolean(playerEntity, JUST_DEACTIVATED_KEY);

        // Reset signals after one tick
        if (isCurrentlyActive && wasJustActivated) {
            storeBoolean(playerEntity, JUST_ACTIVATED_KEY, false);
        }

        if (!isCurrentlyActive && wasJustDeactivated) {
            // Only the early end sets this flag, so a window that simply runs out keeps its last
            // ground coordinates stored.
            storeBoolean(playerEntity, JUST_DEACTIVATED_KEY, false);
            // Clear stored data after one tick of inactivity
            clearStoredData(playerEntity);
        }

        if (isCurrentlyActive) {
            // The box is grown by 0.1, so touching a listed block, not only overlapping it, ends
            // the ability.
            if (isCollidingWithRestrictedBlocks(playerEntity)) {
                if (!world.field_9236) {
                    // Starts the cooldown now, before the full duration has passed.
                    setActive(playerEntity, cooldown(playerEntity), false);
                    storeBoolean(playerEntity, JUST_DEACTIVATED_KEY, true);
                }
                // Returning skips the ground update and temporarilyActive for this tick.
                return;
            }

            updateGroundBlock(playerEntity);
        }

        // Reached on every tick that does not end early, whether active or not.
        temporarilyActive(playerEntity,this);
    }

    private void clearStoredData(@NotNull class_1657 playerEntity) {
        storeInteger(playerEntity, GROUND_BLOCK_KEY + "X", 0);
        storeInteger(playerEntity, GROUND_BLOCK_KEY + "Y", 0);
        storeInteger(playerEntity, GROUND_BLOCK_KEY + "Z", 0);
    }

    private void updateGroundBlock(@NotNull class_1657 playerEntity) {
        class_1937 world = playerEntity.method_37908();
        if (world == null) return;

        // A player standing at Y 64 gives Y 63 here, so the loop checks 63, 62 and 61.
        class_2338 playerPos = playerEntity.method_24515().method_10074();
        class_2338 groundPos = null;

        // Checks the 3 blocks under the player's block (not the wall it walks through), top to
        // bottom, and stores the first solid non-air block. If none is found, the previous value is kept.
        for (int y = playerPos.method_10264(); y >= playerPos.method_10264() - 2; y--) {
            class_2338 checkPos = new class_2338(playerPos.method_10263(), y, playerPos.method_10260());
            // A block counts as ground only if it is not air and method_26212 holds for it at that
            // position.
            if (!world.method_8320(checkPos).method_26215() &&
                    world.method_8320(checkPos).method_26212(world, checkPos)) {
                groundPos = checkPos;
                break;
            }
        }

        if (groundPos != null) {
            storeInteger(playerEntity, GROUND_BLOCK_KEY + "X", groundPos.method_10263());
            storeInteger(playerEntity, GROUND_BLOCK_KEY + "Y", groundPos.method_10264());
            storeInteger(playerEntity, GROUND_BLOCK_KEY + "Z", groundPos.method_10260());
        }
    }

    @Nullable
    public class_2338 getGroundBlock(@NotNull class_1657 playerEntity) {
        int x = getInteger(playerEntity, GROUND_BLOCK_KEY + "X");
        int y = getInteger(playerEntity, GROUND_BLOCK_KEY + "Y");
        int z = getInteger(playerEntity, GROUND_BLOCK_KEY + "Z");

        // Coordinates of 0, 0, 0 are read as no stored ground, the state clearStoredData leaves.
        if (x == 0 && y == 0 && z == 0) return null;
        return new class_2338(x, y, z);
    }

    public boolean shouldMaintainCollision(@NotNull class_1657 playerEntity, @NotNull class_2338 blockPos) {
        // Once inactive, no block keeps collision, whatever coordinates are still stored.
        if (!isActive(playerEntity, getId())) return false;

        class_2338 groundBlock = getGroundBlock(playerEntity);
        if (groundBlock == null) return false;

        // Ground at (10,63,10) keeps (11,63,11) at squared distance 2, but not (12,63,10) at 4 or
        // any block on another level.
        return blockPos.equals(groundBlock) ||
                (blockPos.method_10264() == groundBlock.method_10264() &&
                        blockPos.method_10262(groundBlock) <= MAX_GROUND_DISTANCE);
    }

    private boolean isCollidingWithRestrictedBlocks(@NotNull class_1657 playerEntity) {
        class_1937 world = playerEntity.method_37908();
        if (world == null) return false;

        // Blocks are matched by registry id string; this array and its list are rebuilt on every
        // call.
        String[] restrictedBlocks = {
                "minecraft:bedrock",
                "minecraft:barrier",
                "minecraft:structure_void",
                "minecraft:command_block",
                "minecraft:chain_command_block",
                "minecraft:repeating_command_block"
        };

        class_238 playerBox = playerEntity.method_5829().method_1014(0.1);
        return world.method_29546(playerBox).anyMatch(state -> {
            String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
            return Arrays.asList(restrictedBlocks).contains(blockId);
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(30)
                .duration(4)
                .build();
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Returns true exactly while the ability is active for that entity.
        return ThematicAbility.isActive(entity, getId());
    }
}
