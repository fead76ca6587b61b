package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

/** Stand-in for Minecraft 1.20.1's LootManager: only what this mod calls. */
// The loaded loot tables by id.
public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    /** The loaded table under the id, or null when there is none. */
    public class_52 getLootTable(class_2960 id) {
        return tables.get(id);
    }

    /** Host side: loads tables, each builder first going to Fabric's loot table MODIFY listeners as on a data reload. */
    public void load(Map<class_2960, class_52.class_53> builders) {
        builders.forEach((id, builder) -> {
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, this, id, builder,
                    id.method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD);
            tables.put(id, builder.method_338());
        });
    }
}
