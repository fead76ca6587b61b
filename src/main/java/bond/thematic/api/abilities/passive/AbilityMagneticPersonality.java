/*
 * Every tick on the server while the player has the ability, gathers class_1296 entities within
 * range (16 by default) of the player's bounding box. An entity is kept if its class matches a key
 * of ANIMAL_FOODS and it fails both the method_31481 and the method_6109 checks. Each is then
 * passed to attemptToAttractAnimal. Only class_1429 entities whose navigation's method_23966 is
 * false actually respond: they turn toward the player and path to it at speed 1.25 while
 * method_5858 exceeds 6.25, and otherwise stop.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1296;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_238;
import net.minecraft.class_5575;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbilityMagneticPersonality extends ThematicAbility {
    /**
     * Default range; the search box grows the player's bounding box by this amount on every side.
     */
    private static final double DEFAULT_RANGE = 16.0;

    // Map of animal types to their favorite foods
    private static final Map<Class<? extends class_1296>, class_1856> ANIMAL_FOODS = new HashMap<>();

    static {
        ANIMAL_FOODS.put(class_1430.class, class_1856.method_8091(new class_1935[]{class_1802.field_8861}));
        ANIMAL_FOODS.put(class_1472.class, class_1856.method_8091(new class_1935[]{class_1802.field_8861}));
        ANIMAL_FOODS.put(class_1452.class, class_1856.method_8091(new class_1935[]{class_1802.field_8179, class_1802.field_8567, class_1802.field_8186}));
        ANIMAL_FOODS.put(class_1428.class, class_1856.method_8091(new class_1935[]{class_1802.field_8317, class_1802.field_8188, class_1802.field_8706, class_1802.field_8309}));
        ANIMAL_FOODS.put(class_1463.class, class_1856.method_8091(new class_1935[]{class_1802.field_8179, class_1802.field_8071, class_1802.field_8491}));
    }

    public AbilityMagneticPersonality(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (hasAbility(playerEntity, getId())) {
            attractNearbyAnimals(playerEntity);
        }
    }

    /**
     * Attracts nearby animals to follow the player
     * @param player The player entity
     */
    private void attractNearbyAnimals(@NotNull class_1657 player) {
        // A null world or the client side skips the whole search.
        if (player.method_37908() == null || player.method_37908().field_9236) {
            return;
        }

        double range = range(player);
        class_238 searchBox = player.method_5829().method_1014(range);

        // isAttractableAnimal filters during the query itself, so the loop below sees only
        // matching entities.
        List<class_1296> nearbyAnimals = player.method_37908().method_18023(
            class_5575.method_31795(class_1296.class),
            searchBox,
            this::isAttractableAnimal
        );

        // Attempt to attract each animal
        for (class_1296 animal : nearbyAnimals) {
            attemptToAttractAnimal(player, animal);
        }
    }

    /**
     * Determines if an animal is attractable (matches favorite foods)
     * @param entity The animal entity
     * @return True if the animal can be attracted
     */
    private boolean isAttractableAnimal(@Nullable class_1296 entity) {
        // Entities that are null, or for which method_31481 or method_6109 is true, are excluded.
        if (entity == null || entity.method_31481() || entity.method_6109()) {
            return false;
        }

        for (Class<? extends class_1296> animalClass : ANIMAL_FOODS.keySet()) {
            if (animalClass.isInstance(entity)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Attempts to attract a specific animal by following the player
     * @param player The player entity
     * @param animal The animal entity to attract
     */
    private void attemptToAttractAnimal(@NotNull class_1657 player, @NotNull class_1296 animal) {
        if (!animal.method_5805()) {
            return;
        }

        class_1856 food = null;
        for (Map.Entry<Class<? extends class_1296>, class_1856> entry : ANIMAL_FOODS.entrySet()) {
            if (entry.getKey().isInstance(animal)) {
                food = entry.getValue();
                break;
            }
        }

        // Entities that passed isAttractableAnimal always match a key, so this return guards only
        // against direct calls.
        if (food == null) {
            return;
        }

        boolean hasTemptGoal = false;

        // Only class_1429 instances are moved; other class_1296 entities that match a key pass the
        // filter but are left alone here.
        if (animal instanceof class_1429 mobEntity) {
            // When method_23966 on the animal's navigation is true, the animal is left as it is.
            if (mobEntity.method_5942().method_23966()) {
                return;
            }

            double speed = 1.25;
            // The look target is the player, with limits method_5986() + 20 and method_5978().
            mobEntity.method_5988().method_6226(player, mobEntity.method_5986() + 20, mobEntity.method_5978());

            // Example: a method_5858 value of 9 starts pathing to the player at 1.25, while a
            // value of 4 stops navigation through method_6340.
            if (mobEntity.method_5858(player) > 6.25) {
                mobEntity.method_5942().method_6335(player, speed);
            } else {
                mobEntity.method_5942().method_6340();
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .range(DEFAULT_RANGE)
            .build();
    }
}
