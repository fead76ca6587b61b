package bond.thematic.mod.item;

import bond.thematic.api.abilities.weapon.AquamanTrident;
import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.abilities.weapon.NthMace;
import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.abilities.weapon.WWShield;
import bond.thematic.api.registries.item.ItemGun;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.WeaponRegistry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * Items that no collection or block registers, registered when this class loads: the items the
 * boxing_glove and deploy_taser abilities hand out, and the weapons (items once WeaponRegistry.init
 * runs): the kryptonite sword, and those the weapon abilities need in hand. The lantern ring's
 * durability is its construct power.
 */
public class ThematicMiscItems {
    public static final class_1792 BOXING_GLOVE = register("boxing_glove");
    public static final class_1792 TASER = register("taser");
    /**
     * Each weapon stacks to one; the registry call turns it into an item.
     */
    public static final ThematicWeapon KRYPTONITE_SWORD = WeaponRegistry.registerWeapon(new KryptoniteSword("kryptonite_sword", new FabricItemSettings().maxCount(1)));
    public static final ThematicWeapon NTH_MACE = WeaponRegistry.registerWeapon(new NthMace("nth_mace", new FabricItemSettings().maxCount(1)));
    public static final ThematicWeapon AQUAMAN_TRIDENT = WeaponRegistry.registerWeapon(new AquamanTrident("aquaman_trident", new FabricItemSettings().maxCount(1)));
    public static final ThematicWeapon THEMATIC_BOW_ITEM = WeaponRegistry.registerWeapon(new ThematicBowItem("thematic_bow_item", new FabricItemSettings().maxCount(1)));
    public static final ThematicShield WW_SHIELD = WeaponRegistry.registerShield(new WWShield("ww_shield", new FabricItemSettings().maxCount(1)));
    public static final ThematicWeapon ITEM_GUN = WeaponRegistry.registerWeapon(new ItemGun("item_gun", new FabricItemSettings().maxCount(1), 6));
    /**
     * Setting durability also limits the stack to one, so no maxCount is needed; its 250 is the
     * ring's construct power.
     */
    public static final ThematicWeapon LANTERN_RING = WeaponRegistry.registerWeapon(new LanternRing("lantern_ring", new FabricItemSettings().method_7895(250)));

    /**
     * Every plain item made here stacks to one.
     */
    private static class_1792 register(String id) {
        return ItemRegistry.registerItem(new class_1792(new FabricItemSettings().maxCount(1)), new class_2960("thematic", id));
    }

    /**
     * Empty on purpose: calling it loads the class, which registers every field above in order.
     */
    public static void init() {
    }
}
