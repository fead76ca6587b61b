/*
 * Does the client-only startup that Fabric runs through onInitializeClient. It first merges the
 * collections queued on Thematic into this class's own static list and runs initClient on each. It
 * then assigns render layers to block after block, and sets up keybinds and the client sides of
 * the ability, armor and particle registries. After that it binds a renderer factory to each
 * entity type, starts both network directions, and registers three custom Patchouli page types.
 * Some registries it calls, such as ItemTypeRegistry, AbilityEffectRegistry, ArmorRegistry and
 * ThematicNetwork.initServer, are also called from Thematic.onInitialize.
 */
package bond.thematic.mod;

import bond.thematic.api.event.ClientHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.group.ItemGroupRegistry;
import bond.thematic.api.registries.item.construct.client.ConstructThrowableModel;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.weapon.type.ItemTypeRegistry;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.client.MirageRenderer;
import bond.thematic.mod.entity.living.client.PiranhaRenderer;
import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.screen.ThematicScreens;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4009;
import net.minecraft.class_7923;
import net.minecraft.class_903;
import net.minecraft.class_953;

import software.bernie.geckolib.core.molang.LazyVariable;
import software.bernie.geckolib.core.molang.MolangParser;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

import vazkii.patchouli.client.book.ClientBookRegistry;

/**
 * This annotation marks the whole class as client-only for Fabric's environment handling.
 */
@Environment(value= EnvType.CLIENT)
public class ThematicClient implements ClientModInitializer {

    /**
     * The list holds collections added here directly plus those copied from Thematic at startup. A
     * collection added both ways appears twice and gets initClient twice.
     */
    private static final ArrayList<Collection> collections = new ArrayList<>();
    public static void addClientCollection(Collection collection) { collections.add(collection); }
    public static ArrayList<Collection> getCollections() { return collections; }

    /**
     * The keybinds object is created with the initializer instance, but its init call runs only
     * later in onInitializeClient.
     */
    public final ThematicKeybinds keybinds = new ThematicKeybinds();

    public void onInitializeClient() {

        ThematicScreens.init();

        // Each variable is registered with a default of 0.0, so Molang animation expressions that
        // read query.arm_yaw, arm_pitch or arm_roll resolve before anything assigns them.
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_yaw", 0.0D));
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_pitch", 0.0D));
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_roll", 0.0D));

        // The collections Collections handed to Thematic need their client setup too (Base makes
        // its effect renderers there).
        Thematic.getCollections().forEach(ThematicClient::addClientCollection);

        // The loop covers only what is in the list at this moment. Collections added after
        // onInitializeClient has run never get client setup.
        for(Collection collection : collections) { collection.initClient(); }

        // ItemTypeRegistry.init is also called from Thematic.onInitialize.
        ItemTypeRegistry.init();

        // Each putBlock takes the block from an item constant and binds it to one of two render
        // layers. In these entries, plain glass and the cage blocks use the method_23581 layer,
        // while the stained glass variants use the method_23583 layer. Blocks missing from these
        // calls get no layer assignment from this class.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CAGE_BLOCK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.NTH_METAL_CAGE_BLOCK.method_7711(), class_1921.method_23581());

        // Plain glass stairs use the same layer as the cages. All sixteen stained colors that
        // follow use the other layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GLASS_STAIRS.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WHITE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRAY_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLACK_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BROWN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.RED_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ORANGE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.YELLOW_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIME_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GREEN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CYAN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLUE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PURPLE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAGENTA_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PINK_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());

        // The slabs follow the stairs exactly, with plain glass on one layer and the sixteen
        // stained colors on the other.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GLASS_SLAB.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WHITE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRAY_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLACK_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BROWN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.RED_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ORANGE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.YELLOW_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIME_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GREEN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CYAN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLUE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PURPLE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAGENTA_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PINK_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());

        // One-way glass and the power dampener share the stained-glass layer, while the wave
        // spawner uses the plain-glass layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ONE_WAY_GLASS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.POWER_DAMPENER.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WAVE_SPAWNER.method_7711(), class_1921.method_23581());

        // DecorationBlocks entries expose their block through getBlock() instead of taking it from
        // an item, and all five of these use the plain-glass layer.
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.SCREEN_DOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.SCREEN_TRAPDOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.GLASS_DOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.GLASS_TRAPDOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.NTH_METAL_BARS.getBlock(), class_1921.method_23581());

        // Most furniture blocks below use the method_23581 layer. The exceptions on method_23583
        // are the phone booth, water cooler, bat signal, vintage radio, microwave and plate.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JARRO.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.KANDOR.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FIRST_AID_KIT.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.TONY_STARK_HEART.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WET_FLOOR_SIGN.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PRINTER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BRAZIER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SOUL_BRAZIER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PAYPHONE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.METROPOLIS_PHONE_BOOTH.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.AVENGERS_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WATER_COOLER.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.KNIGHT_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PALADIN_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ATLANTEAN_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PIZZA_BOX.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.COFFEE_MAKER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLENDER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SCARECROW.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.HAT_RACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAILBOX.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.HAY_STACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BATCOMPUTER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.DISPLAY_CASE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FUNKO_DISPLAY.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FRIDGE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FRIDGE_BLACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LARGE_BOOKSHELF.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JL_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JSA_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.TITANS_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ARROWFAMILY_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BATFAMILY_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FANTASTIC4_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.X_MEN_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CORKBOARD.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MIMIR.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SHOOTING_RANGE_TARGET.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BAT_SIGNAL.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.VINTAGE_RADIO.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRANDFATHER_CLOCK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.VAULTBOY.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JASON_MASK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MICROWAVE.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CARD_DECK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ARCADE_MACHINE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JEDI_HOLOCRON.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SITH_HOLOCRON.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PLAYING_CARDS.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PLATE.method_7711(), class_1921.method_23583());

        // The keybinds are set up before the ability and armor registries that follow.
        // AbilityEffectRegistry.init is also called from Thematic.onInitialize.
        keybinds.init();
        AbilityEffectRegistry.init();

        // ArmorRegistry.init also runs in Thematic.onInitialize, while AbilityRegistry gets its
        // client-specific initClient here in place of initServer.
        ArmorRegistry.init();
        AbilityRegistry.initClient();
        ClientHandler.register();

        ThematicParticleTypes.initClient();

        // Thrown constructs are drawn with their item's model.
        EntityRendererRegistry.register(ThematicEntities.SPEAR_ENTITY_TYPE, context -> new GeoEntityRenderer<>(context, new ConstructThrowableModel(class_7923.field_41178.method_10221(Constructs.SPEAR))));
        // The model id for each construct is the registry id of its construct item, so a construct
        // registered under a new id needs matching model assets under that id.
        EntityRendererRegistry.register(ThematicEntities.TRIDENT_ENTITY_TYPE, context -> new GeoEntityRenderer<>(context, new ConstructThrowableModel(class_7923.field_41178.method_10221(Constructs.TRIDENT))));
        // The animated entities are drawn with the model under their own id.
        EntityRendererRegistry.register(ThematicEntities.TANK, context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(class_7923.field_41177.method_10221(ThematicEntities.TANK))));
        // The missile and tentacle follow the same pattern as the tank, each passing its own
        // entity type's registry id to DefaultedEntityGeoModel.
        EntityRendererRegistry.register(ThematicEntities.MISSILE, context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(class_7923.field_41177.method_10221(ThematicEntities.MISSILE))));
        EntityRendererRegistry.register(EntityRegistry.TENTACLE, context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(class_7923.field_41177.method_10221(EntityRegistry.TENTACLE))));
        // These three entries pass a renderer constructor directly as the factory instead of
        // building a GeckoLib model.
        EntityRendererRegistry.register(ThematicEntities.OWNED_HORSE_ENTITY, class_4009::new);
        EntityRendererRegistry.register(ThematicEntities.MIRAGE, MirageRenderer::new);
        EntityRendererRegistry.register(JL1.TROPICAL_FISH, PiranhaRenderer::new);
        // The thrown shield flies as the stack it carries. The rest show only through their
        // particles or carry no item, so they draw nothing.
        EntityRendererRegistry.register(EntityRegistry.SHIELD_THROWN, class_953::new);
        // Every type in this immutable list gets the same class_903 renderer constructor. A new
        // projectile entity that should render this way has to be added to the list.
        for (class_1299<?> type : List.of(EntityRegistry.PROJECTILE_PARTICLE, EntityRegistry.BEAM, EntityRegistry.DRAGON_BEAM,
                EntityRegistry.FIRE_BREATH, EntityRegistry.FROST_BREATH, EntityRegistry.PARTICLE_SPRAY, EntityRegistry.CANARY_CRY,
                EntityRegistry.GADGET, EntityRegistry.THROWING_KNIFE, EntityRegistry.FLETCHETTE, EntityRegistry.NTH_FEATHER,
                EntityRegistry.TEETH, EntityRegistry.GRENADE, EntityRegistry.FLASHBANG, EntityRegistry.MOLOTOV,
                EntityRegistry.CHAIN_THROW, EntityRegistry.LASSO)) {
            EntityRendererRegistry.register(type, class_903::new);
        }

        // Both network directions are started here. ThematicNetwork.initServer is also called from
        // Thematic.onInitialize.
        ThematicNetwork.initClient();
        ThematicNetwork.initServer();

        ItemGroupRegistry.init();

        // Each id is mapped to a page class in Patchouli's page type table, so a book page whose
        // type is "thematic:recipe", "thematic:stats" or "thematic:abilities" is built with that
        // class.
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "recipe"), SuitRecipePage.class);
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "stats"), SuitStatsPage.class);
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "abilities"), SuitAbilityPage.class);
    }

    /**
     * Class.forName both loads and initializes the named class. Only ClassNotFoundException is
     * turned into false, so any other failure during loading or static initialization passes up to
     * the caller.
     */
    public boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch(ClassNotFoundException e) {
           return false;
        }
    }
}
