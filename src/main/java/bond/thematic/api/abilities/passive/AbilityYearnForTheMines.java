package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.block.BlockRegistry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Toggle ability for ore detection.
 * When a player breaks stone blocks, the player is turned to face the nearest ore.
 */
public class AbilityYearnForTheMines extends ThematicAbility {
    // Default search range (in blocks)
    private static final int DEFAULT_SEARCH_RANGE = 32;
    
    // Throttle to prevent constant detection spam
    private static final int DEFAULT_DETECTION_COOLDOWN = 5;
    private static final String DETECTION_COOLDOWN_KEY = "oreDetectionCooldown";

    // Blocks whose breaking triggers a search
    private static final Set<class_2248> STONE_BLOCKS = new HashSet<>(Arrays.asList(
        class_2246.field_10340, class_2246.field_28888, class_2246.field_10115, class_2246.field_10508,
        class_2246.field_10474, class_2246.field_27165, class_2246.field_27114, class_2246.field_28049
    ));

    // Ore blocks to detect
    private static final Set<class_2248> ORE_BLOCKS = new LinkedHashSet<>(Arrays.asList(
        class_2246.field_10418, class_2246.field_29219,
        class_2246.field_10212, class_2246.field_29027,
        class_2246.field_10571, class_2246.field_29026,
        class_2246.field_27120, class_2246.field_29221,
        class_2246.field_10080, class_2246.field_29030,
        class_2246.field_10442, class_2246.field_29029,
        class_2246.field_10013, class_2246.field_29220,
        class_2246.field_10090, class_2246.field_29028,
        class_2246.field_23077, class_2246.field_10213,
        
        // Thematic ores
        BlockRegistry.NTH_ORE.getBlock(), BlockRegistry.DEEPSLATE_KRYPTONITE_ORE.getBlock(),
        BlockRegistry.RUBY_ORE.getBlock(), BlockRegistry.DEEPSLATE_RUBY_ORE.getBlock(),
        BlockRegistry.TITANIUM_ORE.getBlock(), BlockRegistry.DEEPSLATE_TITANIUM_ORE.getBlock(),
        BlockRegistry.VIBRANIUM_ORE.getBlock(), BlockRegistry.DEEPSLATE_NTH_ORE.getBlock(),
        BlockRegistry.KRYPTONITE_ORE.getBlock(), class_2246.field_22109
    ));

    public AbilityYearnForTheMines(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> {
            // The handler runs only in server worlds; a null player is possible in this callback
            // and is skipped.
            if (world.field_9236 || player == null) return;
            
            // Check if player has ability and it's toggled on
            if (!hasAbility(player, getId()) || !isActive(player, getId()) || getCooldown(player) > 0) {
                return;
            }
            
            // Process cooldown to avoid constant detection
            int currentCooldown = getInteger(player, DETECTION_COOLDOWN_KEY);
            // Each qualifying break counts the throttle down by one, so after a search the next
            // five breaks are ignored whatever block they are.
            if (currentCooldown > 0) {
                decreaseInteger(player, DETECTION_COOLDOWN_KEY, 1);
                return;
            }
            
            // Check if broken block is stone or similar
            class_2248 brokenBlock = state.method_26204();
            // Only the blocks in STONE_BLOCKS start a search, and only a search sets the throttle
            // again.
            if (isStoneBlock(brokenBlock)) {
                // Find nearby ores
                findAndHighlightOres(world, player, pos);
                
                // Set cooldown
                storeInteger(player, DETECTION_COOLDOWN_KEY, DEFAULT_DETECTION_COOLDOWN);
            }
        });
    }

    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        // Both must be present for a toggle; a null stack does nothing even though the stack is
        // not used.
        if (playerEntity == null || armorStack == null) return;
        
        boolean isCurrentlyActive = isActive(playerEntity, getId());
        
        if (isCurrentlyActive) {
            // Deactivate
            setActive(playerEntity, 0, false);
            playerEntity.method_7353(class_2561.method_30163("Yearn For The Mines: Disabled"), true);
        } else {
            // Activate
            setActive(playerEntity, 0, true);
            playerEntity.method_7353(class_2561.method_30163("Yearn For The Mines: Enabled"), true);
            
            // Reset detection cooldown
            storeInteger(playerEntity, DETECTION_COOLDOWN_KEY, 0);
            
            // Call toggle event callback
            toggleOnEvent(playerEntity);
        }
    }
    
    /**
     * Finds the nearest ore around the broken stone block and turns the player towards it.
     */
    private void findAndHighlightOres(class_1937 world, class_1657 player, class_2338 pos) {
        // Searching costs up to (2r+1)^3 block reads; with the default range of 32 that is about
        // 275,000 lookups per break.
        if (world == null || player == null || pos == null) return;
        
        // Get search range from ability data
        double range = range(player);
        
        // Find nearest ore
        class_2338 nearestOre = findNearestOre(world, pos, range, player);
        
        if (nearestOre != null) {
            // Get the center position of the ore
            class_243 orePos = new class_243(nearestOre.method_10263() + 0.5, nearestOre.method_10264() + 0.5, nearestOre.method_10260() + 0.5);
            
            // Make the player look at the ore
            player.method_5702(class_2183.class_2184.field_9851, orePos);
        }
    }
    
    /**
     * Checks if a block is considered a stone block for ore detection purposes
     */
    private boolean isStoneBlock(class_2248 block) {
        return STONE_BLOCKS.contains(block);
    }

    private boolean isOreBlock(class_2248 block) {
        return ORE_BLOCKS.contains(block);
    }
    
    /**
     * Finds the nearest ore block within range of the origin position
     */
    @Nullable
    private class_2338 findNearestOre(class_1937 world, class_2338 start, double range, class_1657 player) {
        class_2338 nearestOre = null;
        // Squared distance is enough for comparison and avoids a square root.
        double nearestDistanceSq = Double.MAX_VALUE;
        
        // Search outward shell by shell
        int intRange = (int) Math.ceil(range);
        // Shells are scanned from radius 1 outward, and the search stops once no later shell can
        // hold an ore closer than the nearest found: every cell of shell r is at least r away.
        for (int r = 1; r <= intRange; r++) {
            // Search in a cube outward from the start position
            for (int x = start.method_10263() - r; x <= start.method_10263() + r; x++) {
                for (int y = start.method_10264() - r; y <= start.method_10264() + r; y++) {
                    for (int z = start.method_10260() - r; z <= start.method_10260() + r; z++) {
                        // Only check the outer shell of each radius to avoid rechecking
                        if (Math.abs(x - start.method_10263()) == r || 
                            Math.abs(y - start.method_10264()) == r || 
                            Math.abs(z - start.method_10260()) == r) {
                            
                            class_2338 pos = new class_2338(x, y, z);
                            class_2248 block = world.method_8320(pos).method_26204();
                            
                            // A position is counted as a shell cell when at least one axis sits at
                            // distance r, so every cell of the cube is visited exactly once across
                            // all radii.
                            if (isOreBlock(block)) {
                                double distSq = pos.method_10262(start);
                                if (distSq < nearestDistanceSq) {
                                    nearestDistanceSq = distSq;
                                    nearestOre = pos;
                                }
                                // The index follows the declaration order of the list above, a
                                // pair of ores to each rarity value.
                                int rarity = ORE_BLOCKS.stream().toList().indexOf(block) / 2;
                                // Only the nearest ore so far sets the cooldown, so the nearest one
                                // decides it; a rarity of 0 sets it to zero.
                                if (pos == nearestOre) setCooldown(player, cooldown(player) * rarity, getId());
                            }
                        }
                    }
                }
            }
            
            // If we found an ore that no farther shell can beat, return the closest
            if (nearestOre != null && (r + 1) * (r + 1) >= nearestDistanceSq) {
                // The loop ends once the nearest ore is certain, which keeps the search from
                // reaching the full range.
                break;
            }
        }
        
        return nearestOre;
    }
    
    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .range(DEFAULT_SEARCH_RANGE)
                .cooldown(1800)
                .build();
    }
}
