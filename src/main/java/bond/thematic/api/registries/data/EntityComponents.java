/*
 * Declares the mod's entity component keys and tells Cardinal Components which entities carry each
 * one. Each static field creates or fetches a key from a "thematic" id and a component class when
 * the class loads, and registerEntityComponentFactories then binds those keys to factories.
 * Eighteen keys are bound to players with a respawn copy strategy, nine to class_1309 entities
 * (eight of them also in the player set), and VEHICLE_DATA only to ThematicVehicleEntity. Other
 * classes, such as SuitBenchComponent, use these constants to reach and sync the components.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.ComboComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.cape.simulation.SimulationComponent;
import bond.thematic.api.registries.data.construct.ConstructAvailabilityComponent;
import bond.thematic.api.registries.data.construct.ConstructFavoritesComponent;
import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.lightning.LightningComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.data.vehicle.VehicleDataComponent;
import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class EntityComponents implements EntityComponentInitializer {
    /**
     * Each key pairs a namespaced id with a component class, and getOrCreate hands back the
     * existing key when that id and class were asked for before. The id string, not the field
     * name, names the component in saved and synced data, so a field can be renamed freely but
     * changing the id string detaches data already stored under the old one.
     */
    public static final ComponentKey<InventoryComponent> INVENTORIES =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "inventories"), InventoryComponent.class);

    public static final ComponentKey<StarterComponent> STARTERS =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "starters"), StarterComponent.class);

    public static final ComponentKey<ComboComponent> COMBO =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "combo"), ComboComponent.class);

    public static final ComponentKey<SpeedComponent> SPEED =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "speed"), SpeedComponent.class);

    public static final ComponentKey<BarComponent> BAR =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "bar"), BarComponent.class);

    public static final ComponentKey<AbilityDataComponent> ABILITY_DATA =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_data"), AbilityDataComponent.class);

    public static final ComponentKey<ArmorCaptureComponent> ARMOR_CAPTURE =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "armor_capture"), ArmorCaptureComponent.class);

    public static final ComponentKey<SimulationComponent> SIMULATION =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "simulation"), SimulationComponent.class);

    /**
     * Field name and id differ for several keys: TARGET is lock_target, SUIT_BENCH is
     * selected_suit, CONSTRUCT_AVAILABILITY is construct_filters and LIGHTNING is trail, so stored
     * data must be looked up by the id.
     */
    public static final ComponentKey<LockTargetComponent> TARGET =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "lock_target"), LockTargetComponent.class);

    public static final ComponentKey<RayCastComponent> RAYCAST =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "raycast"), RayCastComponent.class);

    public static final ComponentKey<PersistentDataComponent> PERSISTENT_DATA_COMPONENT =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "persistent_ability_data"), PersistentDataComponent.class);

    public static final ComponentKey<ShapeShiftComponent> SHAPE_SHIFT =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "shape_shift"), ShapeShiftComponent.class);

    public static final ComponentKey<SuitBenchComponent> SUIT_BENCH =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "selected_suit"), SuitBenchComponent.class);

    public static final ComponentKey<ConstructFavoritesComponent> CONSTRUCT_FAVORITES =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "favorites"), ConstructFavoritesComponent.class);

    public static final ComponentKey<ConstructHistoryComponent> CONSTRUCT_HISTORY =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "construct_history"), ConstructHistoryComponent.class);

    public static final ComponentKey<ConstructAvailabilityComponent> CONSTRUCT_AVAILABILITY =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "construct_filters"), ConstructAvailabilityComponent.class);

    /**
     * Unlike the other keys, this id comes from class_2960.method_43902. If that returns null,
     * requireNonNull makes class loading fail with a NullPointerException instead of passing null
     * to getOrCreate.
     */
    public static final ComponentKey<VehicleDataComponent> VEHICLE_DATA =
            ComponentRegistry.getOrCreate(Objects.requireNonNull(class_2960.method_43902("thematic", "vehicle_data")), VehicleDataComponent.class);

    /**
     * WAVE_SPAWNER_ENTITY is bound to class_1309 entities and WAVE_SPAWNER_ADVENTURE only to
     * players; they are separate keys with separate ids.
     */
    public static final ComponentKey<WaveSpawnerEntityComponent> WAVE_SPAWNER_ENTITY =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "wave_spawner_entity"), WaveSpawnerEntityComponent.class);

    public static final ComponentKey<WaveSpawnerAdventureComponent> WAVE_SPAWNER_ADVENTURE =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "wave_spawner_adventure"), WaveSpawnerAdventureComponent.class);

    public static final ComponentKey<LightningComponent> LIGHTNING =
            ComponentRegistry.getOrCreate(new class_2960("thematic", "trail"), LightningComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the component's data over to the new player entity on every respawn,
        // so these values survive death.
        registry.registerForPlayers(LIGHTNING, LightningComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(STARTERS, StarterComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(INVENTORIES, InventoryComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(SPEED, SpeedComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(BAR, BarComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(ABILITY_DATA, AbilityDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(ARMOR_CAPTURE, ArmorCaptureComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(SHAPE_SHIFT, ShapeShiftComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        // COMBO uses INVENTORY, so its data is copied only when the player keeps the inventory
        // across the respawn, for example under the keep-inventory rule; otherwise it starts
        // fresh.
        registry.registerForPlayers(COMBO, ComboComponent::new, RespawnCopyStrategy.INVENTORY);
        // With NEVER_COPY, simulation, lock-target and raycast state begin again from a new
        // component after each respawn.
        registry.registerForPlayers(SIMULATION, SimulationComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(TARGET, LockTargetComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(SUIT_BENCH, SuitBenchComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(RAYCAST, RayCastComponent::new, RespawnCopyStrategy.NEVER_COPY);
        registry.registerForPlayers(PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(CONSTRUCT_FAVORITES, ConstructFavoritesComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(CONSTRUCT_HISTORY, ConstructHistoryComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(CONSTRUCT_AVAILABILITY, ConstructAvailabilityComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(WAVE_SPAWNER_ADVENTURE, WaveSpawnerAdventureComponent::new, RespawnCopyStrategy.ALWAYS_COPY);
        // Non-player registrations take no respawn strategy. This factory ignores the entity and
        // calls a no-argument constructor, while the method references below pass the entity to
        // their constructors.
        registry.registerFor(class_1309.class, WAVE_SPAWNER_ENTITY, entity -> new WaveSpawnerEntityComponent());
        // These eight keys are also registered above for players; registering them again for
        // class_1309 lets those entities carry them too, so each of these constructors must accept
        // a class_1309 as well as the player type.
        registry.registerFor(class_1309.class, CONSTRUCT_AVAILABILITY, ConstructAvailabilityComponent::new);
        registry.registerFor(class_1309.class, CONSTRUCT_FAVORITES, ConstructFavoritesComponent::new);
        registry.registerFor(class_1309.class, CONSTRUCT_HISTORY, ConstructHistoryComponent::new);
        registry.registerFor(class_1309.class, PERSISTENT_DATA_COMPONENT, PersistentDataComponent::new);
        registry.registerFor(class_1309.class, SHAPE_SHIFT, ShapeShiftComponent::new);
        registry.registerFor(class_1309.class, ABILITY_DATA, AbilityDataComponent::new);
        registry.registerFor(class_1309.class, TARGET, LockTargetComponent::new);
        registry.registerFor(class_1309.class, SIMULATION, SimulationComponent::new);
        // VEHICLE_DATA is bound to no other entity type, so a lookup on any other entity finds no
        // component.
        registry.registerFor(ThematicVehicleEntity.class, VEHICLE_DATA, VehicleDataComponent::new);
    }
}
