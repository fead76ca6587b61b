package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.abilities.passive.AbilityGhostly;
import bond.thematic.api.abilities.press.AbilityBite;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityGenericVehicle;
import bond.thematic.api.abilities.projectile.throwable.AbilityFireball;
import bond.thematic.api.abilities.ultimate.AbilityEnemyMimic;
import bond.thematic.api.registries.armors.ability.ThematicAbility.AbilityType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.class_2960;

/**
 * Every ability by id. The base instance of each carries its events; each suit gets its own
 * instance from create, so that its keys, options and assets are its own.
 */
public class AbilityRegistry {
    public static final ArrayList<ThematicAbility> baseAbilities = new ArrayList<>();
    private static final Map<String, Function<String, ThematicAbility>> factories = new LinkedHashMap<>();

    public static void register(String id, Function<String, ThematicAbility> factory) {
        factories.put(id, factory);
        baseAbilities.add(factory.apply(id));
    }

    public static void initServer() {
        register("ghostly", AbilityGhostly::new);
        register("bite", id -> new AbilityBite(id, AbilityType.PRESS));
        register("fireball", id -> new AbilityFireball(id, AbilityType.PRESS));
        register("enemy_mimic", id -> new AbilityEnemyMimic(id, AbilityType.PRESS));
        register("generic_vehicle", id -> new AbilityGenericVehicle(id, AbilityType.PRESS));
        // Press abilities
        // Beams, breaths and particles
        // Thrown projectiles and gadgets
        // Items, equipment and weapons
        // Passive abilities
        // Constructs

        baseAbilities.forEach(ThematicAbility::serverEvents);
    }

    public static void initClient() {
        baseAbilities.forEach(ThematicAbility::localEvents);
    }

    public static ThematicAbility create(String id) {
        Function<String, ThematicAbility> factory = factories.get(id);
        if (factory == null) throw new IllegalArgumentException("Unknown ability " + id);
        return factory.apply(id);
    }

    public static Set<class_2960> getAllIdentifiers() {
        return baseAbilities.stream().map(ThematicAbility::getIdentifier).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }
}
