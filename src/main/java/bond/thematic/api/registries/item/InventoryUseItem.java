package bond.thematic.api.registries.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * An item that can be used straight from an ability inventory (see AbilityInventoryUse), without
 * being held.
 */
public interface InventoryUseItem {
    /**
     * Gets the stack from the ability inventory; the item need not be held.
     */
    void use(class_1937 world, class_1657 playerEntity, class_1799 stack);
}
