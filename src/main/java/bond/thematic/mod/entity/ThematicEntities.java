/*
 * Creates each mod entity type and registers it under the thematic namespace while the class's
 * static fields are initialized. init then adds default attributes for the living types. Any first
 * use of the class, init included, runs every register call before anything else, so the types are
 * in the registry before init attaches attributes to them. The two floats given to each type are
 * its width and height.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.mod.entity.living.EntityMirage;
import bond.thematic.mod.entity.living.EntityMissile;
import bond.thematic.mod.entity.vehicle.EntityTank;
import bond.thematic.mod.entity.vehicle.OwnedHorseEntity;
import bond.thematic.mod.item.construct.EntitySpear;
import bond.thematic.mod.item.construct.EntityTrident;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The entity types of the mod's own entities, registered when this class loads.
 */
public class ThematicEntities {
    // Entities and vehicles
    public static final class_1299<EntityMirage> MIRAGE = register("mirage", new class_1299<>((type, world) -> new EntityMirage(world), 0.6F, 1.8F));
    public static final class_1299<EntityMissile> MISSILE = register("missile", new class_1299<>((type, world) -> new EntityMissile(world), 0.5F, 0.5F));
    /**
     * The horse, like the mirage and the tank, gets default attributes in init. The missile, spear
     * and trident get none.
     */
    public static final class_1299<OwnedHorseEntity> OWNED_HORSE_ENTITY = register("owned_horse", new class_1299<>((type, world) -> new OwnedHorseEntity(world), 1.3964844F, 1.6F));
    /**
     * EntityTank::new takes the type and the world directly. The other factories drop the type and
     * call a world-only constructor.
     */
    public static final class_1299<EntityTank> TANK = register("tank", new class_1299<>(EntityTank::new, 3.0F, 2.0F));
    // Constructs
    public static final class_1299<EntitySpear> SPEAR_ENTITY_TYPE = register("spear", new class_1299<>((type, world) -> new EntitySpear(world), 0.5F, 0.5F));
    public static final class_1299<EntityTrident> TRIDENT_ENTITY_TYPE = register("trident", new class_1299<>((type, world) -> new EntityTrident(world), 0.5F, 0.5F));

    /**
     * Puts the type into the entity registry as thematic:<id> and returns that same type, so each
     * field holds the registered instance.
     */
    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("thematic", id), type);
    }

    public static void init() {
        // Living entity types need their default attributes.
        FabricDefaultAttributeRegistry.register(MIRAGE, class_1309.method_26827());
        // The horse attributes come from OwnedHorseEntity. The mirage above uses the shared
        // living-entity defaults.
        FabricDefaultAttributeRegistry.register(OWNED_HORSE_ENTITY, OwnedHorseEntity.createHorseAttributes());
        // The tank's attribute values are derived from its CONFIG, so tank stats are changed there
        // rather than here.
        FabricDefaultAttributeRegistry.register(TANK, ThematicVehicleEntity.createVehicleAttributes(EntityTank.CONFIG));
    }
}
