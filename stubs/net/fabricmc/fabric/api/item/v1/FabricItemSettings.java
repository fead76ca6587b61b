/** Stand-in for Fabric API's FabricItemSettings: only what this mod calls. */
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

/**
 * Item settings whose setters return this type, so they chain.
 */
public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int maxCount) {
        method_7889(maxCount);
        return this;
    }
}
