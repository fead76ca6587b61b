package bond.thematic.mod.collections.jl;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.entity.living.EntityPiranha;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

/**
 * The "jl1" collection. It holds no suits.
 */
public class JL1 extends Collection {
    /** The aquatic army's piranhas: the piranha class under the tropical fish type. */
    public static final class_1299<EntityPiranha> TROPICAL_FISH = class_2378.method_10230(class_7923.field_41177, new class_2960("thematic", "tropical_fish"), new class_1299<>(EntityPiranha::new, 0.5F, 0.4F));
    /** What embrace fear puts on the heads of those it frightens. */
    public static final class_1792 EMBRACE_FEAR_ITEM = ItemRegistry.registerItem(new class_1792(new FabricItemSettings().maxCount(1)), new class_2960("thematic", "embrace_fear"));

    static {
        // This runs after the static fields above, so the type exists. Without default attributes
        // an entity type cannot be spawned, so this adds one attribute to the base mob set.
        FabricDefaultAttributeRegistry.register(TROPICAL_FISH, class_1308.method_26828().method_26867(class_5134.field_23721));
    }

    public JL1() {
        // This passes the collection id only. No suits are registered for it.
        super("jl1");
    }
}
