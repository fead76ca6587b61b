/*
 * Wraps a string-to-string map of per-ability settings decoded from a "fields" object. Entries are
 * parsed on demand into typed values: numbers, booleans, sets of construct item IDs, an entity
 * type and a stat map. Nothing is parsed or cached at construction, so each accessor re-reads the
 * map, and a malformed number or JSON value throws only when its accessor is called. setEntity
 * writes back into the same map, while the item stack is kept outside it.
 */
package bond.thematic.api.registries.armors.ability;

import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class AbilityOptions {
    /**
     * The "fields" key is required, and the decoded map is passed straight to the map constructor.
     */
    public static final Codec<AbilityOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING, Codec.STRING)
                    .fieldOf("fields").forGetter(option -> option.optionsMap)
    ).apply(instance, AbilityOptions::new));

    private final Map<String, String> optionsMap;
    /**
     * Runtime-only state. CODEC does not encode it, and it is null until setItemStack is called.
     */
    private class_1799 itemStack;

    public AbilityOptions() {
        this.optionsMap = new HashMap<>();
    }

    public AbilityOptions(Map<String, String> optionsMap) {
        // A null map is replaced by an empty one, so the getOrDefault lookups below never run on
        // null.
        this.optionsMap = optionsMap != null ? optionsMap : new HashMap<>();
    }

    public int level() {
        // Defaults to 1 when absent. A non-numeric value throws NumberFormatException.
        return Integer.parseInt(this.optionsMap.getOrDefault("level", "1"));
    }

    public String name() {
        var name = this.optionsMap.getOrDefault("name", "null");
        // Both an absent key and the literal string "null" yield null.
        return "null".equals(name) ? null : name;
    }

    /**
     * Parses a comma-separated list. Each entry is either an item ID, kept as written, or a #tag
     * that is expanded to its items' IDs. For example "minecraft:stick, #swords" yields
     * minecraft:stick plus every item in thematic:swords. Invalid entries are logged and skipped,
     * and the set drops duplicates.
     */
    public Set<String> availableConstructs() {
        String listStr = this.optionsMap.getOrDefault("constructs", "null");
        Set<String> constructList = new HashSet<>();

        if (listStr.equals("null") || listStr.trim().isEmpty()) {
            return constructList;
        }

        String[] parts = listStr.split(",");
        for (String partStr : parts) {
            // Trimming first lets "a , b" parse cleanly, and it turns blank pieces from ",," into
            // empty strings that the check below skips.
            partStr = partStr.trim();

            if (!partStr.isEmpty()) {
                if (partStr.startsWith("#")) {
                    String tagName = partStr.substring(1);

                    class_2960 tagId;
                    if (tagName.contains(":")) {
                        tagId = class_2960.method_12829(tagName);
                    } else {
                        // Tags without a namespace default to the mod's own namespace
                        tagId = class_2960.method_12829("thematic:" + tagName);
                    }

                    // method_12829 returns null for an unparseable ID, on both paths above.
                    if (tagId != null) {
                        class_6862<class_1792> tagKey = class_6862.method_40092(class_7924.field_41197, tagId);
                        constructList.addAll(getItemsFromTagKey(tagKey));
                    } else {
                        System.err.println("Invalid tag format in constructs list: " + partStr);
                    }
                } else {
                    // A plain entry is only checked for valid ID syntax, not against any registry,
                    // and it is stored in its original text. So "stick" stays "stick" and gains no
                    // namespace.
                    if (class_2960.method_12829(partStr) != null) {
                        constructList.add(partStr);
                    } else {
                        System.err.println("Invalid item ID format in constructs list: " + partStr);
                    }
                }
            }
        }
        return constructList;
    }

    /**
     * Collects the string form of each item ID in the tag. A tag with no list, or an exception
     * caught below, yields an empty set.
     */
    private Set<String> getItemsFromTagKey(class_6862<class_1792> tagKey) {
        Set<String> itemIds = new HashSet<>();

        try {
            class_2378<class_1792> itemRegistry = class_7923.field_41178;

            // An empty Optional adds nothing. Within the list, only entries whose method_40230
            // yields a key contribute an ID.
            itemRegistry.method_40266(tagKey).ifPresent(namedEntryList -> {
                for (var itemEntry : namedEntryList) {
                    itemEntry.method_40230().ifPresent(key -> itemIds.add(key.method_29177().toString()));
                }
            });

        } catch (Exception e) {
            System.err.println("Failed to access Item Registry or resolve tag: " + tagKey.comp_327() + "; Error: " + e.getMessage());
        }

        return itemIds;
    }

    /**
     * Unlike availableConstructs, entries are not validated and tags are not expanded. Spaces
     * around the commas are dropped, so "a, b" yields "a" and "b".
     */
    public Set<String> excludedConstructs() {
        String list = this.optionsMap.getOrDefault("excludedConstructs", "null");
        Set<String> constructList = new HashSet<>();

        if (!list.equals("null") && !list.trim().isEmpty()) {
            Collections.addAll(constructList, list.trim().split("\\s*,\\s*"));
        }
        return constructList;
    }

    public boolean ignoreStun() {
        // Boolean.parseBoolean treats anything except a case-insensitive "true" as false, so a
        // misspelled value means false instead of an error.
        return Boolean.parseBoolean(this.optionsMap.getOrDefault("ignoreStun", "false"));
    }

    public boolean isVisible() {
        // Visible unless the key is present with a value other than a case-insensitive "true".
        return Boolean.parseBoolean(this.optionsMap.getOrDefault("isVisible", "true"));
    }

    public Integer color() {
        // Defaults to 0. The value is parsed as decimal, so a hex form such as "#FF0000" or
        // "0xFF0000" throws.
        return Integer.parseInt(this.optionsMap.getOrDefault("color", "0"));
    }

    public class_1299<?> entity() {
        String entityString = this.optionsMap.get("entity");
        // Without an "entity" key this returns class_1299.field_6087. A present ID is looked up
        // through field_41177.method_10223.
        return entityString != null ? class_7923.field_41177.method_10223(new class_2960(entityString)) : class_1299.field_6087;
    }

    public void setItemStack(class_1799 itemStack) {
        this.itemStack = itemStack;
    }

    public void setEntity(class_1299<?> entity) {
        // Stores the entity's ID string in the options map, so a later entity() call reads it back
        // and CODEC encodes it.
        this.optionsMap.put("entity", class_7923.field_41177.method_10221(entity).toString());
    }

    @Override
    public String toString() {
        return "AbilityOptions{optionsMap=" + optionsMap + '}';
    }

    public class_1799 itemStack() {
        return itemStack;
    }

    public int amplifier() {
        // Defaults to -1 when absent.
        return Integer.parseInt(this.optionsMap.getOrDefault("amplifier", "-1"));
    }

    /**
     * Parses the "appliedStats" value as a JSON object that maps stat IDs to integers. For example
     * {"a:b": 2} puts whatever StatRegistry holds for a:b against 2. Returns a new empty map when
     * the key is absent.
     */
    public HashMap<Stat, Integer> appliedStats() {
        if (this.optionsMap.containsKey("appliedStats")) {
            String jsonString = this.optionsMap.get("appliedStats");
            // Gson throws if the string is not valid JSON or is not an object, and getAsInt throws
            // on a non-numeric value.
            JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();

            HashMap<Stat, Integer> appliedStats = new HashMap<>();
            for (String key : jsonObject.keySet()) {
                int value = jsonObject.get(key).getAsInt();
                // The value is stored under whatever getStats().get returns for the parsed key. No
                // check is made that a stat was found.
                Stat stat = StatRegistry.getStats().get(class_2960.method_12829(key));
                appliedStats.put(stat, value);
            }
            return appliedStats;
        }
        return new HashMap<>();
    }
}
