/*
 * Gives the construct mace its own type on the blunt construct base, and hands power cost,
 * durability and attack stats straight to the parent.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BluntConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * A construct mace.
 */
public class MaceItem extends BluntConstructItem {
    public MaceItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
