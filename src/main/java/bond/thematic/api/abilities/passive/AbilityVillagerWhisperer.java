package bond.thematic.api.abilities.passive;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.HeartParticle;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4050;
import net.minecraft.class_5575;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Villager Whisperer Ability
 * 
 * Allows players to create baby villagers by toggling sneak 5 times rapidly
 * near an adult villager.
 */
public class AbilityVillagerWhisperer extends ThematicAbility {
    // Constants
    private static final int DEFAULT_COOLDOWN = 2400; // 2 minutes
    /**
     * Search radius in blocks around the player's bounding box, also exposed as the ability's
     * default range option.
     */
    private static final double DEFAULT_RANGE = 7.0;
    private static final int REQUIRED_SNEAK_TOGGLES = 5;
    /**
     * A toggle arriving more than 30 ticks after the previous one restarts the sequence at 1
     * instead of continuing it.
     */
    private static final int MAX_TOGGLE_TIME = 30; // Ticks to reset toggle counter if not completed
    
    // Storage keys
    private static final String TOGGLE_COUNTER_KEY = "villagerWhispererToggleCounter";
    /**
     * The tick is stored through an int cast, so the comparison works only while world time fits
     * in an int.
     */
    private static final String LAST_TOGGLE_TIME_KEY = "villagerWhispererLastToggleTime";

    /**
     * Constructor for the Villager Whisperer ability
     */
    public AbilityVillagerWhisperer(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    /**
     * Register server events
     */
    @Override
    public void serverEvents() {
        super.serverEvents();
        
        // Track pose changes for sneak toggles
        EventBus.registerPoseChangeListener((player, oldPose, newPose) -> {
            // Runs only on the server side; both entering and leaving the crouch pose count, so
            // one full crouch-and-release adds two toggles.
            if (hasAbility(player, getId()) && !player.method_37908().field_9236) {
                // Check if transitioning to or from crouching
                if (newPose == class_4050.field_18081 || oldPose == class_4050.field_18081) {
                    handleSneakToggle(player, player.method_37908());
                }
            }
        });
    }
    
    /**
     * Handle player sneak toggle
     */
    private void handleSneakToggle(class_1657 player, class_1937 world) {
        // While on cooldown, toggles are ignored entirely and the counter is left as it was.
        if (getCooldown(player) > 0) {
            return;
        }
        
        long currentTick = world.method_8510();
        // On the first use the stored value reads as zero, so an early toggle may not time out,
        // but the counter is also zero then and simply increments.
        long lastToggleTime = getInteger(player, LAST_TOGGLE_TIME_KEY);
        int toggleCount = getInteger(player, TOGGLE_COUNTER_KEY);
        
        // Check if the toggle sequence timed out
        if (currentTick - lastToggleTime > MAX_TOGGLE_TIME && toggleCount > 0) {
            // Reset counter but keep current toggle
            toggleCount = 1;
        } else {
            // Increment toggle count
            toggleCount++;
        }
        
        // Store updated values
        storeInteger(player, TOGGLE_COUNTER_KEY, toggleCount);
        // The time is stored on every toggle, so the 30-tick window is measured between
        // consecutive toggles, not from the first one.
        storeInteger(player, LAST_TOGGLE_TIME_KEY, (int)currentTick);
        
        // Show particles on key toggle events
        if (toggleCount == 1 || toggleCount == 3 || toggleCount == 5) {
            // Particles appear on the 1st, 3rd and 5th toggle only; the 5th is the one that
            // triggers the attempt.
            showToggleParticles(world, player, toggleCount);
        }
        
        // Check if we reached the required toggles to create a baby
        if (toggleCount >= REQUIRED_SNEAK_TOGGLES) {
            // The counter is cleared whether or not a villager was found, so a failed attempt
            // needs five fresh toggles.
            tryCreateBabyVillager(player);
            
            // Reset counter after attempt
            storeInteger(player, TOGGLE_COUNTER_KEY, 0);
        }
    }
    
    /**
     * Show particles around the player based on toggle count
     */
    private void showToggleParticles(class_1937 world, class_1657 player, int toggleCount) {
        if (ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM != null) {
            // Create a circle particle effect that grows with each toggle
            class_243 playerPos = player.method_19538().method_1031(0, 1.0, 0);
            
            // Calculate intensity based on toggle count (1-5)
            float progress = toggleCount / 5.0f;
            // Example: toggle 3 gives progress 0.6, radius 0.6 and density 2 + (int)2.4 = 4.
            float radius = 0.3f + progress * 0.5f; // Grow from 0.3 to 0.8
            int density = 2 + (int)(progress * 4); // Increase density from 2 to 6
            
            CircleParticle circleData = new CircleParticle(
                radius, 
                density, 
                1, 
                class_2398.field_17741
            );
            
            // Spawn particles
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(world, playerPos, circleData);
        }
    }
    
    /**
     * Try to create a baby villager if conditions are met
     */
    private void tryCreateBabyVillager(class_1657 player) {
        class_1937 world = player.method_37908();
        // Also guards direct calls; the pose listener already filters out client worlds.
        if (world.field_9236) return;
        
        // Get closest adult villager
        class_1646 closestVillager = getClosestVillager(player, DEFAULT_RANGE);
        
        // Cooldown is set only on success, so a player with no villager nearby can retry at once.
        if (closestVillager != null) {
            // Create baby villager
            createBabyVillager(player, closestVillager);
            
            // Set cooldown
            setCooldown(player, cooldown(player));
        } else {
            // No villager found message
            player.method_7353(
                class_2561.method_43470("You need an adult villager nearby to create a baby!")
                    .method_27692(class_124.field_1061),
                true
            );
        }
    }
    
    /**
     * Find the closest adult villager within range
     */
    @Nullable
    private class_1646 getClosestVillager(@NotNull class_1657 player, double range) {
        // The box grows the player's hitbox by range on every axis, so this is a cube search and
        // corner hits can lie farther than range away.
        class_238 searchBox = player.method_5829().method_1014(range);
        List<class_1646> villagers = player.method_37908().method_18023(
            class_5575.method_31795(class_1646.class),
            searchBox,
            villager -> villager != null && villager.method_5805() && !villager.method_6109()
        );
        
        // Baby villagers are filtered out above, so only living adults can be chosen.
        if (villagers.isEmpty()) {
            return null;
        }
        
        // Sorting by squared distance gives the same order as true distance without the square
        // root.
        villagers.sort(Comparator.comparingDouble(villager -> villager.method_5858(player)));
        return villagers.get(0);
    }
    
    /**
     * Create a baby villager between the player and the parent villager
     */
    private void createBabyVillager(@NotNull class_1657 player, class_1646 villager) {
        // Spawning and the sound and particle calls below need a server world; on a client world
        // nothing happens.
        if (!(player.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }
        
        // Find position between player and villager
        class_243 midpoint = villager.method_19538().method_1019(player.method_19538())
            .method_1021(0.5);
        
        // Create the baby villager
        class_1646 babyVillager = new class_1646(
            class_1299.field_6077, 
            serverWorld, 
            villager.method_7231().method_16919()
        );
        
        // The baby is placed halfway between player and parent, at their average height, facing
        // yaw 0.
        babyVillager.method_7217(true);
        babyVillager.method_5808(
            midpoint.method_10216(), 
            midpoint.method_10214(), 
            midpoint.method_10215(), 
            0, 0
        );
        
        // Copy the parent's villager data
        babyVillager.method_7195(villager.method_7231());
        
        // Spawn the baby
        serverWorld.method_8649(babyVillager);
        
        // Show heart particles around the parent and the player
        showHeartsAboveEntity(serverWorld, villager);
        // The player gets hearts as well, so both participants show the effect.
        showHeartsAboveEntity(serverWorld, player);
        showBirthEffect(serverWorld, midpoint);
        
        // Sound effects
        serverWorld.method_43128(
            null, midpoint.method_10216(), midpoint.method_10214(), midpoint.method_10215(),
            class_3417.field_15175, class_3419.field_15254, 
            1.0f, 1.5f
        );
        
        // Consume two of the item from the first matching stack if the player carries any
        if (player.method_31548().method_7379(new class_1799(class_1802.field_8229))) {
            // Takes two from the first matching slot found; if that stack holds only one, fewer
            // than two are consumed in total and other stacks stay untouched.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909() == class_1802.field_8229) {
                    stack.method_7934(2);
                    break;
                }
            }
        }
        
        // Feedback message
        player.method_7353(
            class_2561.method_43470("A baby villager has been born!")
                .method_27692(class_124.field_1065),
            false
        );
    }
    
    /**
     * Show particle effect for baby birth
     */
    private void showBirthEffect(class_3218 world, class_243 position) {
        // The birth burst is drawn through the CORPS_SURGE_SYSTEM with a circle of radius 2 and
        // density 15, and is skipped when that system is missing.
        if (ThematicParticleSystems.CORPS_SURGE_SYSTEM != null) {
            CircleParticle burstData = new CircleParticle(
                2.0f, // Radius
                15,   // Density
                2,
                class_2398.field_11211
            );
            
            ThematicParticleSystems.CORPS_SURGE_SYSTEM.spawn(world, position, burstData);
        }
    }
    
    /**
     * Show heart particles above an entity
     */
    private void showHeartsAboveEntity(class_3218 world, class_1297 entity) {
        if (ThematicParticleSystems.HEART_PARTICLE_SYSTEM != null) {
            // Get position above the entity
            class_243 entityPos = entity.method_19538().method_1031(0, entity.method_17682() + 0.5, 0);
            
            // Spawn several heart particles
            for (int i = 0; i < 5; i++) {
                // Each heart is jittered by up to ±0.25 horizontally and up to 0.5 upward from the
                // point half a block above the entity's head.
                class_243 offset = new class_243(
                    (random().nextFloat() - 0.5) * 0.5,
                    random().nextFloat() * 0.5,
                    (random().nextFloat() - 0.5) * 0.5
                );
                
                ThematicParticleSystems.HEART_PARTICLE_SYSTEM.spawn(
                    world, 
                    entityPos.method_1019(offset),
                    new HeartParticle()
                );
            }
        }
    }

    /**
     * Get default options for the ability
     */
    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .cooldown(DEFAULT_COOLDOWN)  // 2 minutes
            .range(DEFAULT_RANGE)        // 7 block range
            .build();
    }
}
