package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

/** Stand-in for Minecraft 1.20.1's LootManager: only what this mod calls. */
// The loaded loot tables by id; entries may carry block_state_property conditions.
public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    /** The loaded table under the id, or null when there is none. */
    public class_52 getLootTable(class_2960 id) {
        // Minecraft gives LootTable.EMPTY for an unknown id; this stub gives null.
        return tables.get(id);
    }

    /**
     * Host side: loads the given tables and each data/&lt;namespace&gt;/loot_tables/&lt;path&gt;.json of the class path's data
     * folders as table &lt;namespace&gt;:&lt;path&gt; (its pools' rolls and item entries with their conditions), each builder first going to
     * Fabric's loot table MODIFY listeners as on a data reload.
     */
    public void load(Map<class_2960, class_52.class_53> builders) {
        Map<class_2960, class_52.class_53> all = new HashMap<>(builders);
        try {
            for (URL url : Collections.list(class_60.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        Path name = data.relativize(file);
                        if (name.getNameCount() < 3 || !name.getName(1).toString().equals("loot_tables")) continue;
                        String path = name.subpath(2, name.getNameCount()).toString();
                        all.put(new class_2960(name.getName(0).toString(), path.substring(0, path.length() - 5)), read(Files.readString(file)));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the loot tables", e);
        }
        all.forEach((id, builder) -> {
            // Unlike Fabric, which judges the source by the pack the table came from, the
            // namespace decides here, and the resource manager is null.
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, this, id, builder,
                    id.method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD);
            tables.put(id, builder.method_338());
        });
    }

    private static class_52.class_53 read(String text) {
        class_52.class_53 table = new class_52.class_53();
        for (JsonElement pool : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("pools")) {
            class_55.class_56 builder = new class_55.class_56().method_352(class_44.method_32448(pool.getAsJsonObject().get("rolls").getAsFloat()));
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                // Every entry is read as an item entry and every condition as
                // block_state_property, whatever their type, unlike Minecraft.
                class_85.class_86<?> item = class_77.method_411(class_7923.field_41178.method_10223(new class_2960(entry.getAsJsonObject().get("name").getAsString())));
                if (entry.getAsJsonObject().has("conditions")) {
                    for (JsonElement condition : entry.getAsJsonObject().getAsJsonArray("conditions")) item.method_421(() -> blockState(condition.getAsJsonObject()));
                }
                builder.method_351(item);
            }
            table.method_336(builder);
        }
        return table;
    }

    /** A block_state_property condition: the broken state is of that block and has the given property values. */
    private static class_5341 blockState(JsonObject condition) {
        class_2248 block = class_7923.field_41175.method_10223(new class_2960(condition.get("block").getAsString()));
        JsonObject properties = condition.getAsJsonObject("properties");
        return context -> {
            class_2680 state = (class_2680) context.parameters.get(class_181.field_1224);
            return state.method_26204() == block && state.entries.entrySet().stream().filter(e -> properties.has(e.getKey().name))
                    .allMatch(e -> properties.get(e.getKey().name).getAsString().equals(name(e.getKey(), e.getValue())));
        };
    }

    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) {
        return property.method_11901(property.type.cast(value));
    }
}
