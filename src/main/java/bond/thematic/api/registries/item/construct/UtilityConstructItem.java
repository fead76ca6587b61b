package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * A construct used for what it does rather than for hitting: extinguishers, lighters, bows.
 */
public class UtilityConstructItem extends ConstructItem {
    /**
     * Carries the same stats as any construct and adds no use behaviour of its own.
     */
    public UtilityConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
