/*
 * Gives the construct fire axe its own type on the mining construct base, and hands its attack
 * stats and mining speed straight to the parent constructor.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.MiningConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * A construct fire axe.
 */
public class FireAxeItem extends MiningConstructItem {
    public FireAxeItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback, float miningSpeed) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback, miningSpeed);
    }
}
