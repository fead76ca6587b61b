/*
 * Builds the mod's entity types and registers them under thematic ids as the static fields
 * initialize. Each type is built from its entity class's constructor and two float arguments.
 * Calling init forces this class to load, which runs every registration, and then calls
 * ThematicEntities.init. GADGET is the type that ThematicThrowableEntity's gadget constructor
 * uses, so this class must have loaded before any gadget is thrown. The comment lines group the
 * types; an empty group holds none.
 */
package bond.thematic.api.registries.entity;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.EntityBeam;
import bond.thematic.mod.entity.living.EntityCanaryCry;
import bond.thematic.mod.entity.living.EntityDragonBeam;
import bond.thematic.mod.entity.living.EntityFireBreath;
import bond.thematic.mod.entity.living.EntityFrostBreath;
import bond.thematic.mod.entity.living.EntityLassoProjectile;
import bond.thematic.mod.entity.living.EntityParticleSpray;
import bond.thematic.mod.entity.living.EntityTentacle;
import bond.thematic.mod.entity.thrown.EntityChainThrow;
import bond.thematic.mod.entity.thrown.EntityFlashbang;
import bond.thematic.mod.entity.thrown.EntityFletchette;
import bond.thematic.mod.entity.thrown.EntityGrenade;
import bond.thematic.mod.entity.thrown.EntityMolotov;
import bond.thematic.mod.entity.thrown.EntityNthFeather;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;
import bond.thematic.mod.entity.thrown.EntityTeeth;
import bond.thematic.mod.entity.thrown.EntityThrowingKnife;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's entity types, registered when this class loads.
 */
public class EntityRegistry {
    /**
     * Takes 0.25 for both float arguments, like the beams and most of the thrown projectiles
     * below.
     */
    public static final class_1299<ProjectileParticleEntity> PROJECTILE_PARTICLE =
            register("projectile_particle", new class_1299<>(ProjectileParticleEntity::new, 0.25F, 0.25F));
    // Beams, breaths and particles
    public static final class_1299<EntityBeam> BEAM = register("beam", new class_1299<>(EntityBeam::new, 0.25F, 0.25F));
    public static final class_1299<EntityDragonBeam> DRAGON_BEAM = register("dragon_beam", new class_1299<>(EntityDragonBeam::new, 0.25F, 0.25F));
    /**
     * The two breaths, the particle spray and the canary cry take 0.5 for both arguments, twice
     * the beams' 0.25.
     */
    public static final class_1299<EntityFireBreath> FIRE_BREATH = register("fire_breath", new class_1299<>(EntityFireBreath::new, 0.5F, 0.5F));
    public static final class_1299<EntityFrostBreath> FROST_BREATH = register("frost_breath", new class_1299<>(EntityFrostBreath::new, 0.5F, 0.5F));
    public static final class_1299<EntityParticleSpray> PARTICLE_SPRAY = register("particle_spray", new class_1299<>(EntityParticleSpray::new, 0.5F, 0.5F));
    public static final class_1299<EntityCanaryCry> CANARY_CRY = register("canary_cry", new class_1299<>(EntityCanaryCry::new, 0.5F, 0.5F));
    // Thrown projectiles and gadgets
    public static final class_1299<ThematicThrowableEntity> GADGET = register("gadget", new class_1299<>(ThematicThrowableEntity::new, 0.25F, 0.25F));
    public static final class_1299<EntityThrowingKnife> THROWING_KNIFE = register("throwing_knife", new class_1299<>(EntityThrowingKnife::new, 0.25F, 0.25F));
    public static final class_1299<EntityFletchette> FLETCHETTE = register("fletchette", new class_1299<>(EntityFletchette::new, 0.25F, 0.25F));
    public static final class_1299<EntityNthFeather> NTH_FEATHER = register("nth_feather", new class_1299<>(EntityNthFeather::new, 0.25F, 0.25F));
    public static final class_1299<EntityTeeth> TEETH = register("teeth", new class_1299<>(EntityTeeth::new, 0.25F, 0.25F));
    public static final class_1299<EntityGrenade> GRENADE = register("grenade", new class_1299<>(EntityGrenade::new, 0.25F, 0.25F));
    public static final class_1299<EntityFlashbang> FLASHBANG = register("flashbang", new class_1299<>(EntityFlashbang::new, 0.25F, 0.25F));
    public static final class_1299<EntityMolotov> MOLOTOV = register("molotov", new class_1299<>(EntityMolotov::new, 0.25F, 0.25F));
    public static final class_1299<EntityChainThrow> CHAIN_THROW = register("chain_throw", new class_1299<>(EntityChainThrow::new, 0.25F, 0.25F));
    public static final class_1299<EntityLassoProjectile> LASSO = register("lasso", new class_1299<>(EntityLassoProjectile::new, 0.25F, 0.25F));
    /**
     * The only type here whose two float arguments differ: 1.0 and 2.0.
     */
    public static final class_1299<EntityTentacle> TENTACLE = register("tentacle", new class_1299<>(EntityTentacle::new, 1.0F, 2.0F));
    // Items, equipment and weapons
    public static final class_1299<EntityShieldThrown> SHIELD_THROWN = register("shield_thrown", new class_1299<>(EntityShieldThrown::new, 0.5F, 0.5F));
    // Passive abilities

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        // Returns the type it registered, so each field holds the same object as the entity type
        // registry.
        return class_2378.method_10230(class_7923.field_41177, new class_2960("thematic", id), type);
    }

    public static void init() {
        // Runs only after this class's static initializers finish, so every type above is
        // registered before ThematicEntities.init starts.
        ThematicEntities.init();
    }
}
