/*
 * Runs server-side each tick while the player has the ability and no cooldown remains. It scans
 * the inventory from slot 0 and converts the first eligible stack that has a matching
 * class_3956.field_17546 recipe with a non-empty result. One item is removed, the result is added
 * or dropped, experience is granted rounded up, and a sound plays. A conversion sets the cooldown
 * (3 by default) and then calls showSmeltingEffects. That method spawns random particles and, when
 * method_5809 is true, may play a sound and lowers the cooldown by one. At most one item converts
 * per tick.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3861;
import net.minecraft.class_3956;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbilityLivingFurnace extends ThematicAbility {
    /**
     * Used only as the default cooldown in getDefaultData; it is counted in the same units as
     * getCooldown and setCooldown.
     */
    private static final int DEFAULT_SMELT_COOLDOWN = 3;

    // Items that are never smelted
    private static final Set<class_1792> FILTERED_ITEMS = new HashSet<>();
    static {
        FILTERED_ITEMS.add(class_1802.field_20391);
        FILTERED_ITEMS.add(class_1802.field_28866);
        FILTERED_ITEMS.add(class_1802.field_20412);
        FILTERED_ITEMS.add(class_1802.field_29025);
    }

    public AbilityLivingFurnace(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        // The null check comes before super.tick, so the superclass never receives a null player
        // or stack.
        if (playerEntity == null || armorStack == null) return;

        super.tick(playerEntity, armorStack, tickCooldown);

        class_1937 world = playerEntity.method_37908();
        if (world == null || world.field_9236) return;

        if (!hasAbility(playerEntity, getId())) return;

        int cooldown = getCooldown(playerEntity);
        // Any remaining cooldown skips this tick. tick never lowers it; the only decrement in this
        // file is in showSmeltingEffects.
        if (cooldown > 0) return;

        boolean smelted = smeltOneItem(playerEntity);

        if (smelted) {
            // The cooldown is set before the effects run, so the method_5809 branch can cut it at
            // once. With the default 3, such a player ends this tick at 2.
            setCooldown(playerEntity, cooldown(playerEntity));
            showSmeltingEffects(playerEntity);
        }

    }

    /**
     * Attempts to smelt one item from the player's inventory
     * @param player The player entity
     * @return True if an item was successfully smelted, false otherwise
     */
    private boolean smeltOneItem(@NotNull class_1657 player) {
        class_1937 world = player.method_37908();
        // The recipe manager is reached through the class_3218 server, so any other world gives
        // false.
        if (!(world instanceof class_3218 serverWorld)) return false;

        class_1863 recipeManager = serverWorld.method_8503().method_3772();

        // Slots are checked in index order. The first stack that yields a non-empty result wins;
        // later slots wait for later ticks.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);

            // Skipped: empty stacks, stacks tagged field_23212 or field_42616, items in
            // FILTERED_ITEMS, and stacks where method_7938 is true.
            if (!stack.method_7960() &&
                !stack.method_31573(class_3489.field_23212) &&
                !stack.method_31573(class_3489.field_42616) &&
                !FILTERED_ITEMS.contains(stack.method_7909()) &&
                !stack.method_7938()) {

                // The stack is wrapped in a one-slot class_1277 only so the recipe lookup can
                // match it.
                class_1277 inventory = new class_1277(stack);

                Optional<class_3861> recipe = recipeManager.method_8132(class_3956.field_17546, inventory, world);

                if (recipe.isPresent()) {
                    // If the result is empty, the slot is left untouched and the scan moves to the
                    // next slot.
                    class_1799 result = recipe.get().method_8110(world.method_30349());

                    if (!result.method_7960()) {
                        // One item is taken from the live slot stack itself, before the result is
                        // added.
                        stack.method_7934(1);

                        // Copies of the result are used. When method_7394 returns false, a second
                        // copy goes to method_7328 with false.
                        if (!player.method_31548().method_7394(result.method_7972())) {
                            player.method_7328(result.method_7972(), false);
                        }

                        float experience = recipe.get().method_8171();

                        if (experience > 0) {
                            // Experience is rounded up: 0.1 and 0.35 both give 1, 1.0 gives 1, and
                            // 1.2 gives 2.
                            int expAmount = (int) Math.ceil(experience);
                            player.method_7255(expAmount);
                        }

                        // Volume 0.3; the pitch is 1.0 plus a random offset in [-0.1, 0.1), so it
                        // ranges from 0.9 up to just under 1.1.
                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_15006, class_3419.field_15248,
                            0.3f, 1.0f + (random().nextFloat() * 0.2f - 0.1f));

                        // About three conversions in ten also send this message via method_7353
                        // with true.
                        if (random().nextFloat() < 0.3f) {
                            player.method_7353(class_2561.method_30163("You feel the heat within you melt an item..."), true);
                        }

                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows particle and sound effects when smelting occurs
     * @param player The player entity
     */
    private void showSmeltingEffects(@NotNull class_1657 player) {
        class_1937 world = player.method_37908();

        if (world.field_9236) return;

        if (ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM != null) {
            // The circle spawns 1.0 above the player's position, and only on about 30% of calls.
            class_243 playerPos = player.method_19538().method_1031(0, 1.0, 0);

            if (random().nextFloat() < 0.3f) {
                CircleParticle fireData = new CircleParticle(
                    0.5f,
                    3.0f,
                    1,
                    class_2398.field_11240
                );

                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(world, playerPos, fireData);
            }
        }

        // Only when method_5809 is true: a 10% chance of a second sound, a one-step cooldown cut,
        // and a 20% chance of tornado particles 0.5 above the player.
        if (player.method_5809()) {
            if (random().nextFloat() < 0.1f) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14993, class_3419.field_15248,
                    0.4f, 1.0f);
            }

            int currentCooldown = getCooldown(player);
            if (currentCooldown > 0) {
                // The currentCooldown > 0 check already keeps the result at zero or above;
                // Math.max repeats that bound.
                setCooldown(player, Math.max(0, currentCooldown - 1));
            }

            if (ThematicParticleSystems.TORNADO_PARTICLE_SYSTEM != null && random().nextFloat() < 0.2f) {
                class_243 playerPos = player.method_19538().method_1031(0, 0.5, 0);

                CircleParticle tornadoData = new CircleParticle(
                    0.6f,
                    7.0f,
                    1,
                    class_2398.field_11240
                );

                ThematicParticleSystems.TORNADO_PARTICLE_SYSTEM.spawn(world, playerPos, tornadoData);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .cooldown(DEFAULT_SMELT_COOLDOWN)
            .build();
    }
}
