/** Stand-in for Fabric API's LootTableEvents: only what this mod calls. */
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_60;

/**
 * Events of loot table loading.
 */
public final class LootTableEvents {
    /** Fired for each loot table as it loads, with its builder; every listener runs. */
    public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class, listeners -> (resourceManager, lootManager, id, tableBuilder, source) -> {
        for (Modify listener : listeners) {
            listener.modifyLootTable(resourceManager, lootManager, id, tableBuilder, source);
        }
    });

    private LootTableEvents() {
    }

    @FunctionalInterface
    public interface Modify {
        // Fabric types the first parameter as Minecraft's ResourceManager, which has no stand-in
        // here; the mod never reads it.
        void modifyLootTable(Object resourceManager, class_60 lootManager, class_2960 id, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
