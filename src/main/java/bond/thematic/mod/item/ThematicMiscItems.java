package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.WeaponRegistry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * Items that belong to no suit or block, registered when this class loads: the items the
 * boxing_glove and deploy_taser abilities hand out, and the kryptonite sword (an item once
 * WeaponRegistry.init runs).
 */
public class ThematicMiscItems {
    public static final class_1792 BOXING_GLOVE = register("boxing_glove");
    public static final class_1792 TASER = register("taser");
    public static final ThematicWeapon KRYPTONITE_SWORD = WeaponRegistry.registerWeapon(new KryptoniteSword("kryptonite_sword", new FabricItemSettings().maxCount(1)));

    private static class_1792 register(String id) {
        return ItemRegistry.registerItem(new class_1792(new FabricItemSettings().maxCount(1)), new class_2960("thematic", id));
    }

    public static void init() {
    }
}
