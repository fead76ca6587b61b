package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * A construct fishing rod: like the other constructs, the menu offers it for its power cost.
 */
public class ThematicFishingRod extends ConstructItem {
    /**
     * Built on the plain construct base, outside the blunt, blade, mining and utility kinds.
     */
    public ThematicFishingRod(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
