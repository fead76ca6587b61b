/*
 * Gives the construct katana its own type on the blade construct base, and passes every stat it is
 * built with to the parent unchanged.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BladeConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * A construct katana.
 */
public class KatanaItem extends BladeConstructItem {
    public KatanaItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
