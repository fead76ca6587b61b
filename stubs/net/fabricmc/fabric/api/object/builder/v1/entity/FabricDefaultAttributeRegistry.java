/** Stand-in for Fabric API's FabricDefaultAttributeRegistry: only what this mod calls. */
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/**
 * Gives a living entity type its default attributes.
 */
public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {
    }

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        type.setAttributes(builder.method_26866());
    }
}
