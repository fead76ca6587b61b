/*
 * Builds abilities from string ids through one stored factory per id, and keeps one base instance
 * per register call in call order. register stores the factory and applies it at once to make that
 * base instance. initServer registers the whole catalogue, then hooks each base instance's server
 * listeners and, whenever a server starts, writes each base instance's getDefaultData into the
 * scoreboard ability options that ThematicAbility.getOptions reads back. initClient hooks client
 * listeners on the same base list, so it has work only after registration has run. create applies
 * a stored factory again to give out a fresh instance, and getAllIdentifiers lists the base
 * instances' identifiers.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.corp.PowerUnleash;
import bond.thematic.api.abilities.equip.AbilityToggleClaw;
import bond.thematic.api.abilities.passive.AbilityAnimalWhisperer;
import bond.thematic.api.abilities.passive.AbilityAquaticArmy;
import bond.thematic.api.abilities.passive.AbilityBloodyKnuckles;
import bond.thematic.api.abilities.passive.AbilityClimbing;
import bond.thematic.api.abilities.passive.AbilityCloseQuarters;
import bond.thematic.api.abilities.passive.AbilityConstruct;
import bond.thematic.api.abilities.passive.AbilityCreeperRepellent;
import bond.thematic.api.abilities.passive.AbilityDiamondTimer;
import bond.thematic.api.abilities.passive.AbilityEmeraldTimer;
import bond.thematic.api.abilities.passive.AbilityGhostly;
import bond.thematic.api.abilities.passive.AbilityGliding;
import bond.thematic.api.abilities.passive.AbilityGreenThumb;
import bond.thematic.api.abilities.passive.AbilityLivingFurnace;
import bond.thematic.api.abilities.passive.AbilityMagneticPersonality;
import bond.thematic.api.abilities.passive.AbilityMobFriendly;
import bond.thematic.api.abilities.passive.AbilityVillagerWhisperer;
import bond.thematic.api.abilities.passive.AbilityWaterBreathing;
import bond.thematic.api.abilities.passive.AbilityWeightedArrows;
import bond.thematic.api.abilities.passive.AbilityWolfHealer;
import bond.thematic.api.abilities.passive.AbilityYearnForTheMines;
import bond.thematic.api.abilities.passive.PropelledFlight;
import bond.thematic.api.abilities.passive.XSwing;
import bond.thematic.api.abilities.passive.immunity.ImmunityExplosion;
import bond.thematic.api.abilities.passive.immunity.ImmunityPoison;
import bond.thematic.api.abilities.passive.inventory.AbilityInventorySelect;
import bond.thematic.api.abilities.passive.inventory.AbilityInventoryUse;
import bond.thematic.api.abilities.passive.status.AbilityBloodMagic;
import bond.thematic.api.abilities.passive.status.AbilityCanaryDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityCrowdControl;
import bond.thematic.api.abilities.passive.status.AbilityCucumberSandwiches;
import bond.thematic.api.abilities.passive.status.AbilityDeadlyAim;
import bond.thematic.api.abilities.passive.status.AbilityDetectiveWork;
import bond.thematic.api.abilities.passive.status.AbilityDoubleArrow;
import bond.thematic.api.abilities.passive.status.AbilityEnhancedSwimming;
import bond.thematic.api.abilities.passive.weakness.WeaknessFire;
import bond.thematic.api.abilities.passive.weakness.WeaknessKryptonite;
import bond.thematic.api.abilities.passive.weakness.WeaknessMagic;
import bond.thematic.api.abilities.passive.weakness.WeaknessPoison;
import bond.thematic.api.abilities.press.AbilityBite;
import bond.thematic.api.abilities.press.AbilityCripple;
import bond.thematic.api.abilities.press.AbilityElasticOnslaught;
import bond.thematic.api.abilities.press.AbilityEmbraceFear;
import bond.thematic.api.abilities.press.AbilityFlamethrower;
import bond.thematic.api.abilities.press.AbilityGiveItemPermanent;
import bond.thematic.api.abilities.press.AbilityHealingFactor;
import bond.thematic.api.abilities.press.AbilityJournal;
import bond.thematic.api.abilities.press.AbilityMangle;
import bond.thematic.api.abilities.press.AbilityPressurePoints;
import bond.thematic.api.abilities.press.AbilityQuantumTunneling;
import bond.thematic.api.abilities.press.AbilitySecondWind;
import bond.thematic.api.abilities.press.attack.AbilitySonicVortex;
import bond.thematic.api.abilities.press.attack.AbilityThunderClap;
import bond.thematic.api.abilities.press.attack.AbilityWhirlwind;
import bond.thematic.api.abilities.press.utility.AbilityMalleability;
import bond.thematic.api.abilities.press.utility.movement.AbilityBattleCharge;
import bond.thematic.api.abilities.press.utility.movement.AbilityDemonDash;
import bond.thematic.api.abilities.press.utility.movement.AbilityDodge;
import bond.thematic.api.abilities.press.utility.movement.AbilityEnhancedReflexes;
import bond.thematic.api.abilities.press.utility.movement.AbilityEvade;
import bond.thematic.api.abilities.press.utility.movement.AbilityFeralLunge;
import bond.thematic.api.abilities.press.utility.movement.AbilityGroundPound;
import bond.thematic.api.abilities.press.utility.movement.AbilityGroundPoundNoJump;
import bond.thematic.api.abilities.press.utility.movement.AbilityShoulderCharge;
import bond.thematic.api.abilities.press.utility.parry.AbilityBraceletReflect;
import bond.thematic.api.abilities.press.utility.parry.AbilityBuzzerParry;
import bond.thematic.api.abilities.press.utility.vehicle.AbilityGenericVehicle;
import bond.thematic.api.abilities.projectile.particle.AbilityChemicalBurn;
import bond.thematic.api.abilities.projectile.particle.AbilityDragonBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityFireBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityFlowerSpray;
import bond.thematic.api.abilities.projectile.particle.AbilityFrostBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityHeatVision;
import bond.thematic.api.abilities.projectile.particle.AbilityIceVision;
import bond.thematic.api.abilities.projectile.particle.AbilitySuperBreath;
import bond.thematic.api.abilities.projectile.particle.AbilityWaterBeam;
import bond.thematic.api.abilities.projectile.throwable.AbilityBoxingGlove;
import bond.thematic.api.abilities.projectile.throwable.AbilityCanaryCry;
import bond.thematic.api.abilities.projectile.throwable.AbilityChatteringTeeth;
import bond.thematic.api.abilities.projectile.throwable.AbilityDeployTaser;
import bond.thematic.api.abilities.projectile.throwable.AbilityFireball;
import bond.thematic.api.abilities.projectile.throwable.AbilityFlashbang;
import bond.thematic.api.abilities.projectile.throwable.AbilityFletchette;
import bond.thematic.api.abilities.projectile.throwable.AbilityGetOverHere;
import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.api.abilities.projectile.throwable.AbilityLassoGrab;
import bond.thematic.api.abilities.projectile.throwable.AbilityMolotov;
import bond.thematic.api.abilities.projectile.throwable.AbilityNthFeather;
import bond.thematic.api.abilities.projectile.throwable.AbilityTentacleThrow;
import bond.thematic.api.abilities.projectile.throwable.AbilityThrowingKnife;
import bond.thematic.api.abilities.projectile.throwable.AbilityUtilityUse;
import bond.thematic.api.abilities.ultimate.AbilityEnemyMimic;
import bond.thematic.api.abilities.ultimate.AbilityFromTheDeep;
import bond.thematic.api.abilities.ultimate.AbilityRoyalProtection;
import bond.thematic.api.abilities.weapon.effect.AbilityGunMelee;
import bond.thematic.api.abilities.weapon.effect.AbilityHurricaneBow;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceOvercharge;
import bond.thematic.api.abilities.weapon.effect.AbilityMaceTwirl;
import bond.thematic.api.abilities.weapon.effect.AbilityShieldThrow;
import bond.thematic.api.abilities.weapon.effect.AbilityTridentRush;
import bond.thematic.api.registries.armors.ability.ThematicAbility.AbilityType;
import bond.thematic.api.registries.data.ScoreboardComponents;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2960;

/**
 * Every ability by id. The base instance of each carries its events; each suit gets its own
 * instance from create, so that its keys, options and assets are its own.
 */
public class AbilityRegistry {
    /**
     * Filled only by register, one entry per call, in call order. The event hooks, the
     * server-start defaults and getAllIdentifiers all iterate this public, mutable list.
     */
    public static final ArrayList<ThematicAbility> baseAbilities = new ArrayList<>();
    /**
     * Insertion-ordered map from id to the constructor call that create replays. A second register
     * with the same id replaces the stored factory, while baseAbilities keeps both base instances.
     */
    private static final Map<String, Function<String, ThematicAbility>> factories = new LinkedHashMap<>();

    /**
     * The factory receives the id and returns a ThematicAbility. It runs once here and again on
     * every create for that id, so each suit's separate instance depends on it building a new
     * object per call.
     */
    public static void register(String id, Function<String, ThematicAbility> factory) {
        // The factory is stored before the base instance is built, so if the factory throws, the
        // id is already mapped but no base instance is added.
        factories.put(id, factory);
        // The base instance gets the same id that create passes later. For example,
        // register("dodge", ...) runs new AbilityDodge("dodge", PRESS) now and runs the same call
        // again on each create("dodge").
        baseAbilities.add(factory.apply(id));
    }

    /**
     * Must run before initClient and before any create, since both read the factories and list
     * filled here. The order of the calls below is the order of baseAbilities and of
     * getAllIdentifiers.
     */
    public static void initServer() {
        // A method reference such as AbilityGhostly::new needs a constructor taking only the id,
        // so that ability's AbilityType is chosen inside its class rather than here.
        register("ghostly", AbilityGhostly::new);
        // Lambdas pass the type explicitly. With the base ThematicAbility.press, only a TOGGLE
        // type gets on/off behaviour from a press; for a PRESS or HOLD type, the base press does
        // nothing unless its class overrides it.
        register("bite", id -> new AbilityBite(id, AbilityType.PRESS));
        register("fireball", id -> new AbilityFireball(id, AbilityType.PRESS));
        register("enemy_mimic", id -> new AbilityEnemyMimic(id, AbilityType.PRESS));
        register("generic_vehicle", id -> new AbilityGenericVehicle(id, AbilityType.PRESS));
        // Press abilities
        register("embrace_fear", AbilityEmbraceFear::new);
        register("cripple", id -> new AbilityCripple(id, AbilityType.PRESS));
        register("elastic_onslaught", AbilityElasticOnslaught::new);
        register("healing_factor", AbilityHealingFactor::new);
        register("mangle", AbilityMangle::new);
        register("pressure_points", id -> new AbilityPressurePoints(id, AbilityType.PRESS));
        register("quantum_tunneling", AbilityQuantumTunneling::new);
        register("second_wind", id -> new AbilitySecondWind(id, AbilityType.PRESS));
        // HOLD marks use while the key stays down. ThematicAbility keeps the held state per
        // ability under the id followed by "HeldDown" in the entity's ability data.
        register("flamethrower", id -> new AbilityFlamethrower(id, AbilityType.HOLD));
        register("sonic_vortex", AbilitySonicVortex::new);
        register("thunder_clap", id -> new AbilityThunderClap(id, AbilityType.PRESS));
        register("whirlwind", AbilityWhirlwind::new);
        register("battle_charge", id -> new AbilityBattleCharge(id, AbilityType.PRESS));
        register("demon_dash", id -> new AbilityDemonDash(id, AbilityType.PRESS));
        register("dodge", id -> new AbilityDodge(id, AbilityType.PRESS));
        register("enhanced_reflexes", id -> new AbilityEnhancedReflexes(id, AbilityType.PRESS));
        register("evade", id -> new AbilityEvade(id, AbilityType.PRESS));
        register("feral_lunge", AbilityFeralLunge::new);
        register("ground_pound", id -> new AbilityGroundPound(id, AbilityType.PRESS));
        register("ground_pound_no_jump", id -> new AbilityGroundPoundNoJump(id, AbilityType.PRESS));
        register("shoulder_charge", id -> new AbilityShoulderCharge(id, AbilityType.PRESS));
        register("malleability", AbilityMalleability::new);
        register("bracelet_reflect", AbilityBraceletReflect::new);
        register("buzzer_parry", id -> new AbilityBuzzerParry(id, AbilityType.HOLD));
        register("blood_magic", id -> new AbilityBloodMagic(id, AbilityType.PRESS));
        register("crowd_control", id -> new AbilityCrowdControl(id, AbilityType.PRESS));
        register("deadly_aim", id -> new AbilityDeadlyAim(id, AbilityType.PRESS));
        register("double_arrow", id -> new AbilityDoubleArrow(id, AbilityType.PRESS));
        register("cucumber_sandwiches", id -> new AbilityCucumberSandwiches(id, AbilityType.PRESS));
        register("x_swing", XSwing::new);
        register("royal_protection", AbilityRoyalProtection::new);
        register("from_the_deep", AbilityFromTheDeep::new);
        // Beams, breaths and particles
        register("heat_vision", id -> new AbilityHeatVision(id, AbilityType.HOLD));
        register("ice_vision", id -> new AbilityIceVision(id, AbilityType.HOLD));
        register("hand_beam", AbilityHandBeam::new);
        register("water_beam", AbilityWaterBeam::new);
        register("super_breath", id -> new AbilitySuperBreath(id, AbilityType.HOLD));
        register("frost_breath", id -> new AbilityFrostBreath(id, AbilityType.HOLD));
        register("dragon_beam", id -> new AbilityDragonBeam(id, AbilityType.HOLD));
        register("fire_breath", id -> new AbilityFireBreath(id, AbilityType.HOLD));
        register("flower_spray", id -> new AbilityFlowerSpray(id, AbilityType.HOLD));
        register("chemical_burn", id -> new AbilityChemicalBurn(id, AbilityType.PRESS));
        register("canary_cry", id -> new AbilityCanaryCry(id, AbilityType.HOLD));
        // Both power_beam and power_charge fix CorpsType.YELLOW in their factories, so every
        // instance created for them carries that corps. power_unleash below takes only the id.
        register("power_beam", id -> new PowerBeam(id, CorpsType.YELLOW));
        register("power_charge", id -> new PowerCharge(id, CorpsType.YELLOW));
        register("power_unleash", PowerUnleash::new);
        // Thrown projectiles and gadgets
        register("throwing_knife", id -> new AbilityThrowingKnife(id, AbilityType.PRESS));
        register("fletchette", id -> new AbilityFletchette(id, AbilityType.PRESS));
        register("nth_feather", id -> new AbilityNthFeather(id, AbilityType.PRESS));
        register("lasso_grab", id -> new AbilityLassoGrab(id, AbilityType.PRESS));
        register("chattering_teeth", id -> new AbilityChatteringTeeth(id, AbilityType.PRESS));
        register("grenade", id -> new AbilityGrenade(id, AbilityType.PRESS));
        register("flashbang", id -> new AbilityFlashbang(id, AbilityType.PRESS));
        register("molotov", id -> new AbilityMolotov(id, AbilityType.PRESS));
        register("tentacle_throw", id -> new AbilityTentacleThrow(id, AbilityType.PRESS));
        // TOGGLE: with the base press, and only on the server, a press while active stores the
        // cooldown option as the counter and clears the flag. A press while inactive, with the
        // counter at or below zero, sets the flag with the counter at 0. For example, with a
        // cooldown of 100, turning it off stores 100, and a new press does nothing until tick has
        // counted it down to 0.
        register("get_over_here", id -> new AbilityGetOverHere(id, AbilityType.TOGGLE));
        register("utility_use", id -> new AbilityUtilityUse(id, AbilityType.PRESS));
        // Items, equipment and weapons
        register("journal", id -> new AbilityJournal(id, AbilityType.PRESS));
        // Every instance gets this same fixed item string, so changing it here changes it for
        // every suit that creates give_item_permanent.
        register("give_item_permanent", id -> new AbilityGiveItemPermanent(id, "thematic:ronin_blade;1"));
        register("boxing_glove", AbilityBoxingGlove::new);
        register("deploy_taser", AbilityDeployTaser::new);
        // This entry and inventory_use below both receive the inventory name "gadgets"; renaming
        // one without the other leaves them with different names. The 9 and true go unchanged to
        // every instance.
        register("inventory_select", id -> new AbilityInventorySelect(id, "gadgets", 9, true));
        register("inventory_use", id -> new AbilityInventoryUse(id, "gadgets"));
        register("gun_melee", id -> new AbilityGunMelee(id, AbilityType.PRESS));
        register("hurricane_bow", id -> new AbilityHurricaneBow(id, AbilityType.PRESS));
        register("mace_overcharge", id -> new AbilityMaceOvercharge(id, AbilityType.PRESS));
        register("mace_twirl", id -> new AbilityMaceTwirl(id, AbilityType.PRESS));
        register("shield_throw", id -> new AbilityShieldThrow(id, AbilityType.PRESS));
        register("trident_rush", id -> new AbilityTridentRush(id, AbilityType.PRESS));
        // Passive abilities
        register("animal_whisperer", id -> new AbilityAnimalWhisperer());
        register("aquatic_army", id -> new AbilityAquaticArmy(id, AbilityType.PASSIVE));
        register("bloody_knuckles", id -> new AbilityBloodyKnuckles(id, AbilityType.PASSIVE));
        register("climbing", AbilityClimbing::new);
        register("close_quarters", AbilityCloseQuarters::new);
        register("creeper_repellent", AbilityCreeperRepellent::new);
        register("diamond_timer", id -> new AbilityDiamondTimer(id, AbilityType.PASSIVE));
        register("emerald_timer", id -> new AbilityEmeraldTimer(id, AbilityType.PASSIVE));
        // Although they sit among the passives, enhanced_swimming, detective_work and
        // canary_detective_work are registered as TOGGLE, so the base press turns them on and off
        // like any toggle.
        register("enhanced_swimming", id -> new AbilityEnhancedSwimming(id, AbilityType.TOGGLE));
        register("detective_work", id -> new AbilityDetectiveWork(id, AbilityType.TOGGLE));
        register("canary_detective_work", id -> new AbilityCanaryDetectiveWork(id, AbilityType.TOGGLE));
        register("gliding", id -> new AbilityGliding(id, AbilityType.PASSIVE));
        register("green_thumb", AbilityGreenThumb::new);
        register("living_furnace", AbilityLivingFurnace::new);
        register("magnetic_personality", AbilityMagneticPersonality::new);
        register("mob_friendly", id -> new AbilityMobFriendly(id, AbilityType.PASSIVE));
        register("propelled_flight", PropelledFlight::new);
        register("toggle_claw", AbilityToggleClaw::new);
        register("villager_whisperer", AbilityVillagerWhisperer::new);
        register("water_breathing", id -> new AbilityWaterBreathing(id, AbilityType.PASSIVE));
        register("weighted_arrows", AbilityWeightedArrows::new);
        // As with animal_whisperer, the factory ignores the registered id and uses the no-argument
        // constructor.
        register("wolf_healer", id -> new AbilityWolfHealer());
        register("yearn_for_the_mines", AbilityYearnForTheMines::new);
        // The base getImmunities returns an empty list, so an ability grants damage immunities
        // only through its own override.
        register("immunity_explosion", id -> new ImmunityExplosion(id, AbilityType.PASSIVE));
        register("immunity_poison", id -> new ImmunityPoison(id, AbilityType.PASSIVE));
        register("weakness_fire", id -> new WeaknessFire(id, AbilityType.PASSIVE));
        register("weakness_kryptonite", id -> new WeaknessKryptonite(id, AbilityType.PASSIVE));
        register("weakness_magic", id -> new WeaknessMagic(id, AbilityType.PASSIVE));
        register("weakness_poison", id -> new WeaknessPoison(id, AbilityType.PASSIVE));
        // Constructs
        register("construct", AbilityConstruct::new);

        // Runs after every register above, because forEach walks the list as it stands now.
        // Abilities added by later register calls get no server listeners here, and instances from
        // create never pass through this call. The SERVER_STARTED listener below instead iterates
        // baseAbilities when a server starts, so it covers whatever is registered by then.
        baseAbilities.forEach(ThematicAbility::serverEvents);
        // Each ability's own defaults go into the scoreboard's options as a server starts.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> baseAbilities.forEach(ability ->
                ScoreboardComponents.ABILITY_VALUES.get(server.method_3845()).setDefault(ability.getIdentifier(), ability.getDefaultData())));
    }

    /**
     * Registers nothing unless baseAbilities has already been filled, as initServer does. Client
     * and server listeners therefore sit on the same base object for each id.
     */
    public static void initClient() {
        baseAbilities.forEach(ThematicAbility::localEvents);
    }

    /**
     * The lookup uses the exact key string given to register. A null id also misses and throws
     * with the message "Unknown ability null".
     */
    public static ThematicAbility create(String id) {
        Function<String, ThematicAbility> factory = factories.get(id);
        if (factory == null) throw new IllegalArgumentException("Unknown ability " + id);
        // Returns a new object on every call. Two suits calling create("dodge") get separate
        // AbilityDodge instances, and neither is the one held in baseAbilities.
        return factory.apply(id);
    }

    /**
     * Follows baseAbilities order. The LinkedHashSet drops repeated identifiers, so base instances
     * sharing an identifier appear once.
     */
    public static Set<class_2960> getAllIdentifiers() {
        // With the base getIdentifier, each entry is the namespace thematic plus the instance's
        // own id, for example thematic:bite.
        return baseAbilities.stream().map(ThematicAbility::getIdentifier).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }
}
