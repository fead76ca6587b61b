/*
 * Keeps the list of registered suits and, when init runs, loads each suit's JSON data from the
 * classpath into it. registerArmor puts a suit in the item registry and in the list, while
 * registerAlt registers an alternate in the item registry only. Because of that, init never reads
 * data for an alternate. For each listed suit, init builds the abilities (with options, assets and
 * keybinds) and a stat map, then passes them with the tier and WIP flag to setData. Suits must be
 * registered before init, since init only walks what the list holds when it runs.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.registries.armors.ability.AbilityAssets;
import bond.thematic.api.registries.armors.ability.AbilityOptions;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers the suits and their alternates as items, and gives each suit the abilities, stats, tier
 * and WIP flag of its data file, data/thematic/armors/&lt;id&gt;.json.
 */
public class ArmorRegistry {
    /**
     * Only registerArmor fills this list. getArmors returns the list itself, so changes a caller
     * makes to it are seen here.
     */
    private static final List<ThematicArmor> armors = new ArrayList<>();

    public static ThematicArmor registerArmor(ThematicArmor armor) {
        class_2378.method_10230(class_7923.field_41178, armor.getIdentifier(), armor);
        armors.add(armor);
        return armor;
    }

    public static ThematicArmorAlt registerAlt(ThematicArmorAlt alt) {
        class_2378.method_10230(class_7923.field_41178, alt.getIdentifier(), alt);
        return alt;
    }

    public static List<ThematicArmor> getArmors() {
        return armors;
    }

    /**
     * Reads every suit's data file. Pressable abilities without a "keybind" get the ability keys in
     * the order listed.
     */
    public static void init() {
        for (ThematicArmor armor : armors) {
            JsonObject data = readData(armor.getId());
            // A suit with no data file is skipped, so it keeps the values its fields started with:
            // no abilities, empty stats, tier 0 and not WIP.
            if (data == null) {
                Thematic.LOGGER.warn("No armor data for {}", armor.getId());
                continue;
            }
            List<ThematicAbility> abilities = new ArrayList<>();
            // Counts only the abilities that receive a generated keybind. For entries [passive,
            // pressable, pressable with "keybind", pressable], the second gets ability_0, the
            // third keeps its own, and the fourth gets ability_1.
            int key = 0;
            for (JsonElement element : data.getAsJsonArray("abilities")) {
                JsonObject entry = element.getAsJsonObject();
                ThematicAbility ability = AbilityRegistry.create(entry.get("id").getAsString());
                if (entry.has("options")) {
                    // When parsing fails, getOrThrow logs the error and then throws, so one
                    // malformed entry stops init for every suit after it.
                    ability.options = AbilityOptions.CODEC.parse(JsonOps.INSTANCE, entry.get("options")).getOrThrow(false, Thematic.LOGGER::error);
                }
                if (entry.has("assets")) {
                    ability.setAssets(AbilityAssets.CODEC.parse(JsonOps.INSTANCE, entry.get("assets")).getOrThrow(false, Thematic.LOGGER::error));
                }
                if (entry.has("keybind")) {
                    ability.setKeybind(entry.get("keybind").getAsString());
                } else if (ability.getType() != ThematicAbility.AbilityType.PASSIVE) {
                    ability.setKeybind("key.thematic.ability_" + key++);
                }
                abilities.add(ability);
            }
            HashMap<Stat, Integer> stats = new HashMap<>();
            for (Map.Entry<String, JsonElement> stat : data.getAsJsonObject("stats").entrySet()) {
                // Each key is turned into an identifier and looked up among StatRegistry's stats.
                // Each value must be a JSON integer.
                stats.put(StatRegistry.getStats().get(new class_2960(stat.getKey())), stat.getValue().getAsInt());
            }
            // "wip" is optional and reads as false when absent. "tier", "stats" and "abilities"
            // are read with no presence check, so a file without one of them fails here.
            armor.setData(abilities, stats, data.get("tier").getAsInt(), data.has("wip") && data.get("wip").getAsBoolean());
        }
    }

    private static JsonObject readData(String id) {
        // The leading slash makes the path absolute on the classpath, so the file has to sit at
        // data/thematic/armors/<id>.json in the resources. A missing resource gives null, which
        // init treats as no data.
        InputStream stream = ArmorRegistry.class.getResourceAsStream("/data/thematic/armors/" + id + ".json");
        if (stream == null) return null;
        return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
