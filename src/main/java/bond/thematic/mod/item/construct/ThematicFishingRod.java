package bond.thematic.mod.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * A construct fishing rod. It is not a construct weapon, so the menu does not offer it; it is
 * listed among the constructs as a plain item.
 */
public class ThematicFishingRod extends class_1792 {
    public ThematicFishingRod(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings.method_7895(maxDurability));
    }
}
