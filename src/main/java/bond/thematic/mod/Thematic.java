/*
 * Sets up the mod's shared server-side state and runs its common startup when Fabric calls
 * onInitialize. Content collections are queued through addCollection and kept in a static list,
 * and onInitialize gives each one server setup partway through a fixed sequence of registry init
 * calls. Static fields hold the logger, network channel, suit recipe type, loaded config and a
 * shared Random, and any code can read them. ThematicClient reads the collection list through
 * getCollections and copies it into its own.
 */
package bond.thematic.mod;

import bond.thematic.api.compat.LeukocyteCompat;
import bond.thematic.api.event.ServerHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.attribute.AttributeRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.command.CommandRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.vehicle.ability.VehicleAbilityRegistry;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.ThematicRecipes;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.api.registries.weapon.type.ItemTypeRegistry;
import bond.thematic.api.util.ThematicLootTableModifiers;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.item.SuitIngredients;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.screen.handler.ThematicHandlers;
import bond.thematic.mod.world.VillageStructures;

import io.wispforest.owo.network.OwoNetChannel;

import java.util.ArrayList;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.GeckoLib;

public class Thematic implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("thematic");
    /**
     * The channel's id is built from the namespace "thematic" and the path "main".
     */
    public static final OwoNetChannel THEMATIC_NETWORK = OwoNetChannel.create(class_2960.method_43902("thematic", "main"));
    /**
     * The type is parameterized by SuitRecipe and is created from the single id string
     * "thematic:suit_bench".
     */
    public static final class_3956<SuitRecipe> SUIT_BENCH = class_3956.method_17726("thematic:suit_bench");

    /**
     * Only addCollection fills this list, and nothing removes from it. A collection added after
     * onInitialize has run misses initServer. The list does not reject duplicates, so adding the
     * same collection twice runs its setup twice.
     */
    private static final ArrayList<Collection> collections = new ArrayList<>();
    /**
     * This runs during class initialization, so the config is loaded before onInitialize starts.
     */
    public static ThematicConfig config = ThematicConfig.createAndLoad();
    /**
     * This one mutable instance is shared by all callers and is also handed out by random().
     */
    public static Random random = new Random();

    public static void addCollection(Collection collection) { collections.add(collection); }

    /**
     * Each check asks the Fabric loader by mod id on every call, and the result is not cached.
     */
    public static boolean hasLeukocyte() { return FabricLoader.getInstance().isModLoaded("leukocyte"); }
    public static boolean hasFlan() { return FabricLoader.getInstance().isModLoaded("flan"); }
    public static boolean hasPointBlank() {return FabricLoader.getInstance().isModLoaded("pointblank"); }

    public static Random random() { return random; }

    public void onInitialize() {

        GeckoLib.initialize();

        StructureLimitHandler.initialize();

        ThematicRecipes.init();

        AbilityRegistry.initServer();

        VehicleAbilityRegistry.init();

        AttributeRegistry.init();

        ItemTypeRegistry.init();

        // This loop walks the live list. A collection's initServer that calls addCollection would
        // make the ArrayList iterator throw ConcurrentModificationException.
        for(Collection collection : collections) { collection.initServer(); }

        ThematicHandlers.init();
        AbilityEffectRegistry.init();

        ThematicBlockEntities.init();
        SuitIngredients.init();
        ThematicMiscItems.init();
        ItemRegistry.init();

        BlockRegistry.init();

        ThematicBlockItems.init();
        ComicCovers.init();

        EntityRegistry.init();

        StatRegistry.init();

        ArmorRegistry.init();

        WeaponRegistry.init();

        ThematicStatusEffects.init();

        ThematicNetwork.initServer();
        ServerHandler.init();

        CommandRegistry.init();

        DecorationBlocks.init();

        ThematicSounds.init();

        VillageStructures.init();

        ThematicLootTableModifiers.modifyLootTables();

        ThematicParticleTypes.initServer();

        // LeukocyteCompat.init is called only when the "leukocyte" mod is loaded.
        if(hasLeukocyte()) { LeukocyteCompat.init(); }
    }

    /**
     * This returns the backing list itself rather than a copy, so callers see later additions and
     * can change it.
     */
    public static ArrayList<Collection> getCollections() { return collections; }
}
