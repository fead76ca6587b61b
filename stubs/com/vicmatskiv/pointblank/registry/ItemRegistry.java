/** Stand-in for PointBlank's ItemRegistry: only what this mod calls. */
package com.vicmatskiv.pointblank.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;

/** PointBlank's items by name, each behind a supplier. The host never loads PointBlank, so it is empty. */
public class ItemRegistry {
    public static final ItemRegistry ITEMS = new ItemRegistry();

    private final Map<String, Supplier<? extends class_1792>> itemsByName = new LinkedHashMap<>();

    public Map<String, Supplier<? extends class_1792>> getItemsByName() {
        return itemsByName;
    }
}
