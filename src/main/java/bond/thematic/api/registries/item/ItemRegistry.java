package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.item.Constructs;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers the mod's plain items. Construct items registered here are also listed in
 * Constructs.constructsItems, which the construct menu offers.
 */
public class ItemRegistry {
    public static class_1792 registerItem(class_1792 item, class_2960 id) {
        // Every ConstructItem passed here joins the construct menu's list, whatever its id.
        if (item instanceof ConstructItem constructItem) Constructs.constructsItems.add(constructItem);
        // Returns the same item, now registered under id.
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /** Loading Constructs registers the construct items; init then lists them. */
    public static void init() {
        Constructs.init();
    }
}
