/*
 * Registers a fixed set of single-stack construct weapons and tools as static items when the class
 * is loaded. On init() it wraps each one in a Construct and collects them in a shared set, then
 * adds guns from the pointblank mod when that mod is present. That set is the lookup table for
 * getConstructByID, which matches by id, and for getName, which maps an item stack back to a
 * construct id. In this code the set is filled only by init() and initGuns(), so both lookups find
 * nothing until those have run, and both return null when no construct matches.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.item.construct.BaseballBatItem;
import bond.thematic.mod.item.construct.BatonItem;
import bond.thematic.mod.item.construct.BattleAxeItem;
import bond.thematic.mod.item.construct.BladeItem;
import bond.thematic.mod.item.construct.BowConstructItem;
import bond.thematic.mod.item.construct.BoxingGloveItem;
import bond.thematic.mod.item.construct.ButcherKnifeItem;
import bond.thematic.mod.item.construct.ChainsawItem;
import bond.thematic.mod.item.construct.CricketBatItem;
import bond.thematic.mod.item.construct.CrowbarItem;
import bond.thematic.mod.item.construct.DualSwordItem;
import bond.thematic.mod.item.construct.ExtinguisherItem;
import bond.thematic.mod.item.construct.FireAxeItem;
import bond.thematic.mod.item.construct.FlamethrowerItem;
import bond.thematic.mod.item.construct.FlySwatterItem;
import bond.thematic.mod.item.construct.FryingPanItem;
import bond.thematic.mod.item.construct.GolfClubItem;
import bond.thematic.mod.item.construct.HoeItem;
import bond.thematic.mod.item.construct.IceAxeItem;
import bond.thematic.mod.item.construct.JackhammerItem;
import bond.thematic.mod.item.construct.KatanaItem;
import bond.thematic.mod.item.construct.LighterItem;
import bond.thematic.mod.item.construct.LongswordItem;
import bond.thematic.mod.item.construct.MaceItem;
import bond.thematic.mod.item.construct.ScissorsItem;
import bond.thematic.mod.item.construct.ScytheItem;
import bond.thematic.mod.item.construct.ShieldConstructItem;
import bond.thematic.mod.item.construct.ShovelItem;
import bond.thematic.mod.item.construct.SledgehammerItem;
import bond.thematic.mod.item.construct.SpearItem;
import bond.thematic.mod.item.construct.SupportBeamItem;
import bond.thematic.mod.item.construct.SwordItem;
import bond.thematic.mod.item.construct.TaserItem;
import bond.thematic.mod.item.construct.ThematicFishingRod;
import bond.thematic.mod.item.construct.TridentItem;
import bond.thematic.mod.item.construct.WrenchItem;

import com.vicmatskiv.pointblank.item.GunItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * All members are static, and the item fields initialise in declaration order the first time the
 * class is loaded, so loading it performs every registration below.
 */
public class Constructs {

    /**
     * Filled by init() and initGuns(). A HashSet iterates in no fixed order, so the scans below
     * return whichever match they reach first, and whether two wrappers of one item count as
     * duplicates depends on Construct's equality.
     */
    public static final HashSet<Construct> constructs = new HashSet<>();

    /**
     * Declared ahead of the item fields, so like the set above it already exists while those items
     * are being constructed.
     */
    public static final ArrayList<ConstructItem> constructsItems = new ArrayList<>();

    /**
     * One settings object is shared by every construct below, so changing it changes all of them;
     * maxCount(1) keeps each construct in stacks of a single item.
     */
    private static final FabricItemSettings constructItemSettings = new FabricItemSettings().maxCount(1);

    /**
     * Each field creates its item with an identifier in the thematic namespace and then registers
     * it under that same identifier. The path is written out twice, so a rename has to change both
     * copies. The numeric arguments go straight to the item's constructor: two ints, then three
     * floats.
     */
    public static final class_1792 BASEBALL_BAT = ItemRegistry.registerItem(new BaseballBatItem(constructItemSettings, class_2960.method_43902("thematic", "construct_bat"), 36, 16, 8f, -2.8f, 2.85f), class_2960.method_43902("thematic", "construct_bat"));
    public static final class_1792 BATON = ItemRegistry.registerItem(new BatonItem(constructItemSettings, class_2960.method_43902("thematic", "construct_baton"), 24, 7, 9f, -3.5f, 0.75f), class_2960.method_43902("thematic", "construct_baton"));
    public static final class_1792 MACE = ItemRegistry.registerItem(new MaceItem(constructItemSettings, class_2960.method_43902("thematic", "construct_mace"), 16, 25, 8f, -3.2f, 1.0f), class_2960.method_43902("thematic", "construct_mace"));
    public static final class_1792 GOLF_CLUB = ItemRegistry.registerItem(new GolfClubItem(constructItemSettings, class_2960.method_43902("thematic", "construct_golf_club"), 14, 40, 7f, 3.0f, 1.20f), class_2960.method_43902("thematic", "construct_golf_club"));
    public static final class_1792 CROWBAR = ItemRegistry.registerItem(new CrowbarItem(constructItemSettings, class_2960.method_43902("thematic", "construct_crowbar"), 15, 20, 6f, -2.8f, 0.80f), class_2960.method_43902("thematic", "construct_crowbar"));
    public static final class_1792 WRENCH = ItemRegistry.registerItem(new WrenchItem(constructItemSettings, class_2960.method_43902("thematic", "construct_wrench"), 10, 25, 5f, -2.7f, 0.6f), class_2960.method_43902("thematic", "construct_wrench"));
    public static final class_1792 CRICKET_BAT = ItemRegistry.registerItem(new CricketBatItem(constructItemSettings, class_2960.method_43902("thematic", "construct_cricket_bat"), 13, 22, 6.5f, 0.3f, 1.0f), class_2960.method_43902("thematic", "construct_cricket_bat"));
    public static final class_1792 SUPPORT_BEAM = ItemRegistry.registerItem(new SupportBeamItem(constructItemSettings, class_2960.method_43902("thematic", "construct_steel_beam"), 30, 28, 14f, -2.0f, 3.0f), class_2960.method_43902("thematic", "construct_steel_beam"));
    public static final class_1792 FRYING_PAN = ItemRegistry.registerItem(new FryingPanItem(constructItemSettings, class_2960.method_43902("thematic", "construct_frying_pan"), 20, 36, 6f, -1.0f, 1.2f), class_2960.method_43902("thematic", "construct_frying_pan"));
    public static final class_1792 BOXING_GLOVE = ItemRegistry.registerItem(new BoxingGloveItem(constructItemSettings, class_2960.method_43902("thematic", "construct_boxing_glove"), 30, 24, 4f, 1.5f, 1.5f), class_2960.method_43902("thematic", "construct_boxing_glove"));
    public static final class_1792 SLEDGEHAMMER = ItemRegistry.registerItem(new SledgehammerItem(constructItemSettings, class_2960.method_43902("thematic", "construct_hammer"), 20, 350, 9f, 0.2f, 1.8f), class_2960.method_43902("thematic", "construct_hammer"));
    public static final class_1792 DUAL_SWORD = ItemRegistry.registerItem(new DualSwordItem(constructItemSettings, class_2960.method_43902("thematic", "construct_dual_sword"), 24, 30, 16f, 2.2f, 0.1f), class_2960.method_43902("thematic", "construct_dual_sword"));
    public static final class_1792 SWORD = ItemRegistry.registerItem(new SwordItem(constructItemSettings, class_2960.method_43902("thematic", "construct_sword"), 18, 25, 8f, 0.6f, 1.0f), class_2960.method_43902("thematic", "construct_sword"));
    public static final class_1792 BLADE = ItemRegistry.registerItem(new BladeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_blade"), 16, 20, 12f, 1.5f, 0.2f), class_2960.method_43902("thematic", "construct_blade"));
    public static final class_1792 SCYTHE = ItemRegistry.registerItem(new ScytheItem(constructItemSettings, class_2960.method_43902("thematic", "construct_scythe"), 18, 25, 8.5f, 0.4f, 1.5f), class_2960.method_43902("thematic", "construct_scythe"));
    public static final class_1792 SPEAR = ItemRegistry.registerItem(new SpearItem(constructItemSettings, class_2960.method_43902("thematic", "construct_spear"), 17, 22, 7.5f, 0.5f, 1.0f), class_2960.method_43902("thematic", "construct_spear"));
    public static final class_1792 KATANA = ItemRegistry.registerItem(new KatanaItem(constructItemSettings, class_2960.method_43902("thematic", "construct_katana"), 10, 25, 9f, 1.0f, 0.2f), class_2960.method_43902("thematic", "construct_katana"));
    public static final class_1792 BUTCHER_KNIFE = ItemRegistry.registerItem(new ButcherKnifeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_butcher_knife"), 75, 15, 13f, -2.0f, 0.1f), class_2960.method_43902("thematic", "construct_butcher_knife"));
    public static final class_1792 LONGSWORD = ItemRegistry.registerItem(new LongswordItem(constructItemSettings, class_2960.method_43902("thematic", "construct_longsword"), 18, 30, 9f, 0.6f, 1.1f), class_2960.method_43902("thematic", "construct_longsword"));
    public static final class_1792 SCISSORS = ItemRegistry.registerItem(new ScissorsItem(constructItemSettings, class_2960.method_43902("thematic", "construct_scissors"), 10, 30, 3f, 0.5f, 0.8f), class_2960.method_43902("thematic", "construct_scissors"));
    /**
     * The ice axe, fire axe, chainsaw, jackhammer and shovel constructors take a fourth float
     * after the usual three.
     */
    public static final class_1792 ICE_AXE = ItemRegistry.registerItem(new IceAxeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_ice_axe"), 65, 6, 7f, 0.4f, 1.2f, 10.0f), class_2960.method_43902("thematic", "construct_ice_axe"));
    public static final class_1792 FIRE_AXE = ItemRegistry.registerItem(new FireAxeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_fire_axe"), 40, 35, 8f, 0.6f, 1.5f, 4.0f), class_2960.method_43902("thematic", "construct_fire_axe"));
    public static final class_1792 BATTLE_AXE = ItemRegistry.registerItem(new BattleAxeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_battle_axe"), 25, 30, 9f, 0.7f, 1.8f), class_2960.method_43902("thematic", "construct_battle_axe"));
    public static final class_1792 CHAINSAW = ItemRegistry.registerItem(new ChainsawItem(constructItemSettings, class_2960.method_43902("thematic", "construct_chainsaw"), 120, 80, 2.0f, 0.8f, 2.0f, 6.0f), class_2960.method_43902("thematic", "construct_chainsaw"));
    public static final class_1792 TRIDENT = ItemRegistry.registerItem(new TridentItem(constructItemSettings, class_2960.method_43902("thematic", "construct_trident"), 18, 30, 8f, 0.5f, 1.5f), class_2960.method_43902("thematic", "construct_trident"));
    public static final class_1792 JACKHAMMER = ItemRegistry.registerItem(new JackhammerItem(constructItemSettings, class_2960.method_43902("thematic", "construct_jackhammer"), 100, 400, 2.0f, 0.6f, 2.0f, 5.0f), class_2960.method_43902("thematic", "construct_jackhammer"));
    public static final class_1792 SHOVEL = ItemRegistry.registerItem(new ShovelItem(constructItemSettings, class_2960.method_43902("thematic", "construct_shovel"), 10, 150, 4.0f, 0.3f, 1.0f, 7.5f), class_2960.method_43902("thematic", "construct_shovel"));

    public static final class_1792 TASER = ItemRegistry.registerItem(new TaserItem(constructItemSettings, class_2960.method_43902("thematic", "construct_taser"), 30, 15, 1.0f, -4.0f, 1.0f), class_2960.method_43902("thematic", "construct_taser"));
    public static final class_1792 LIGHTER = ItemRegistry.registerItem(new LighterItem(constructItemSettings, class_2960.method_43902("thematic", "construct_lighter"), 8, 10, 2.0f, 0.5f, 0.5f), class_2960.method_43902("thematic", "construct_lighter"));
    public static final class_1792 FISHING_ROD = ItemRegistry.registerItem(new ThematicFishingRod(constructItemSettings, class_2960.method_43902("thematic", "construct_fishing_rod"), 10, 32, 1.0f, -4.0f, 0.0f), class_2960.method_43902("thematic", "construct_fishing_rod"));
    public static final class_1792 HOE = ItemRegistry.registerItem(new HoeItem(constructItemSettings, class_2960.method_43902("thematic", "construct_hoe"), 10, 15, 4.0f, 0.3f, 0.9f), class_2960.method_43902("thematic", "construct_hoe"));
    /**
     * The empty braces create an anonymous subclass that overrides nothing, so the registered
     * object is an instance of that subclass rather than of ExtinguisherItem itself. The fly
     * swatter, shield and flamethrower below are built the same way.
     */
    public static final class_1792 EXTINGUISHER = ItemRegistry.registerItem(new ExtinguisherItem(constructItemSettings, class_2960.method_43902("thematic", "construct_extinguisher"), 12, 220, 5.0f, 0.4f, 1.1f) {
    }, class_2960.method_43902("thematic", "construct_extinguisher"));
    public static final class_1792 FLY_SWATTER = ItemRegistry.registerItem(new FlySwatterItem(constructItemSettings, class_2960.method_43902("thematic", "construct_fly_swatter"), 8, 40, 2.0f, 0.3f, 0.5f) {
    }, class_2960.method_43902("thematic", "construct_fly_swatter"));
    public static final class_1792 SHIELD = ItemRegistry.registerItem(new ShieldConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_shield"), 20, 40, 4f, 0.1f, 2.0f) {
    }, class_2960.method_43902("thematic", "construct_shield"));
    public static final class_1792 BOW = ItemRegistry.registerItem(new BowConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_bow"), 15, 25, 7f, -2.0f, 1.0f), class_2960.method_43902("thematic", "construct_bow"));
    public static final class_1792 FLAMETHROWER = ItemRegistry.registerItem(new FlamethrowerItem(constructItemSettings, class_2960.method_43902("thematic", "construct_flamethrower"), 30, 500, 10f, 0.2f, 2.0f) {
    }, class_2960.method_43902("thematic", "construct_flamethrower"));




    /**
     * Rebuilds the construct set from the registered items and then appends guns. Calling it again
     * creates fresh Construct objects, and whether they merge with existing entries rests on
     * Construct's equality.
     */
    public static void init() {
        constructsItems.forEach(constructItem ->
                constructs.add(new Construct(constructItem))
        );
        // Empties the set, so from here it holds only the wrappers added below and those added by
        // initGuns().
        constructs.clear();

        // The fields are declared as class_1792, so each is cast to ConstructItem here, and init()
        // throws ClassCastException if one of these item classes is not a ConstructItem. Every
        // item registered above is added once, grouped differently from the field order.
        constructs.add(new Construct((ConstructItem) BASEBALL_BAT));
        constructs.add(new Construct((ConstructItem) BATON));
        constructs.add(new Construct((ConstructItem) MACE));
        constructs.add(new Construct((ConstructItem) GOLF_CLUB));
        constructs.add(new Construct((ConstructItem) CROWBAR));
        constructs.add(new Construct((ConstructItem) WRENCH));
        constructs.add(new Construct((ConstructItem) CRICKET_BAT));


        constructs.add(new Construct((ConstructItem) DUAL_SWORD));
        constructs.add(new Construct((ConstructItem) SWORD));
        constructs.add(new Construct((ConstructItem) BLADE));
        constructs.add(new Construct((ConstructItem) SCYTHE));
        constructs.add(new Construct((ConstructItem) SPEAR));
        constructs.add(new Construct((ConstructItem) KATANA));
        constructs.add(new Construct((ConstructItem) BUTCHER_KNIFE));
        constructs.add(new Construct((ConstructItem) LONGSWORD));
        constructs.add(new Construct((ConstructItem) SUPPORT_BEAM));
        constructs.add(new Construct((ConstructItem) TASER));

        constructs.add(new Construct((ConstructItem) BOXING_GLOVE));
        constructs.add(new Construct((ConstructItem) FRYING_PAN));
        constructs.add(new Construct((ConstructItem) LIGHTER));

        // No cast here: FISHING_ROD goes to a Construct constructor that accepts its declared type
        // directly.
        constructs.add(new Construct(FISHING_ROD));
        constructs.add(new Construct((ConstructItem) HOE));
        constructs.add(new Construct((ConstructItem) EXTINGUISHER));
        constructs.add(new Construct((ConstructItem) SCISSORS));
        constructs.add(new Construct((ConstructItem) FLY_SWATTER));

        constructs.add(new Construct((ConstructItem) SHIELD));
        constructs.add(new Construct((ConstructItem) TRIDENT));

        constructs.add(new Construct((ConstructItem) JACKHAMMER));
        constructs.add(new Construct((ConstructItem) ICE_AXE));
        constructs.add(new Construct((ConstructItem) SLEDGEHAMMER));
        constructs.add(new Construct((ConstructItem) SHOVEL));
        constructs.add(new Construct((ConstructItem) CHAINSAW));
        constructs.add(new Construct((ConstructItem) FIRE_AXE));
        constructs.add(new Construct((ConstructItem) BATTLE_AXE));
        constructs.add(new Construct((ConstructItem) BOW));
        constructs.add(new Construct((ConstructItem) FLAMETHROWER));

        // Guns are appended last, after all the fixed constructs.
        initGuns();
    }

    /**
     * Adds a Construct for each item in pointblank's registry that is a GunItem and skips every
     * other item. It does not clear the set first, so calling it again repeats those additions,
     * subject to Construct's equality.
     */
    public static void initGuns() {
        // Checking the loader first keeps the pointblank classes from being touched when that mod
        // is absent; otherwise resolving them would fail at runtime.
        if (FabricLoader.getInstance().isModLoaded("pointblank")) {

            com.vicmatskiv.pointblank.registry.ItemRegistry.ITEMS.getItemsByName().values().forEach(supplier -> {
                // The supplier is resolved here, and the pattern binds gunItem only when the
                // supplied item is a GunItem.
                if(supplier.get() instanceof GunItem gunItem) {
                    constructs.add(new Construct(gunItem));
                }
            });
        }
    }


    /**
     * Scans the set linearly and returns the first construct whose id equals the argument.
     * Objects.equals lets a null argument match a construct with a null id instead of throwing.
     * The method returns null when nothing matches, including when the set is empty, so callers
     * must check the result.
     */
    public static Construct getConstructByID(String favoriteConstruct) {
        for (Construct construct : constructs) {
            if (Objects.equals(construct.getId(), favoriteConstruct)) {
                return construct;
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a stack to its construct id. For each construct it takes the item from
     * itemConvertible(), builds a stack from that item and compares it with the given stack using
     * the static comparison on class_1799. It returns the first matching id or null; if two
     * constructs share an item, which one comes first is not fixed.
     */
    public static String getName(class_1799 itemStack) {
        // Use the built-in method to compare items
        for (Construct construct : constructs) {
            if (class_1799.method_7984(itemStack, construct.itemConvertible().method_8389().method_7854())) {
                return construct.getId();
            }
        }
        return null;
    }

}
