package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/** Stand-in for Minecraft 1.20.1's RecipeManager: only what this mod calls. */
// Recipes by type, then by id.
public class class_1863 {
    private final Map<class_3956<?>, Map<class_2960, class_1860<?>>> recipes = new LinkedHashMap<>();

    /** Host side: adds a recipe under its type and id (what loading the recipe data does). */
    public void add(class_1860<?> recipe) {
        recipes.computeIfAbsent(recipe.method_17716(), t -> new LinkedHashMap<>()).put(recipe.method_8114(), recipe);
    }

    /**
     * Host side, as a starting server loads its data packs: reads each data/&lt;namespace&gt;/recipes/&lt;path&gt;.json
     * file in the class path's data folders as recipe &lt;namespace&gt;:&lt;path&gt;, through the serializer its "type"
     * names. Files whose type has no registered serializer are skipped. Vanilla's smelting recipes come first.
     */
    public void load() {
        // Vanilla's smelting recipes for the items the stand-in has.
        add(new class_3861(new class_2960("stone"), class_1856.method_8091(class_1802.field_20412), new class_1799(class_1802.field_20391), 0.1F, 200));
        add(new class_3861(new class_2960("deepslate"), class_1856.method_8091(class_1802.field_29025), new class_1799(class_1802.field_28866), 0.1F, 200));
        add(new class_3861(new class_2960("baked_potato"), class_1856.method_8091(class_1802.field_8567), new class_1799(class_1802.field_8512), 0.35F, 200));
        try {
            for (URL url : Collections.list(class_1863.class.getClassLoader().getResources("data"))) {
                // Jar resources are passed over here, unlike Minecraft, which also reads recipes
                // from its jar.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        Path name = data.relativize(file);
                        if (name.getNameCount() < 3 || !name.getName(1).toString().equals("recipes")) continue;
                        String path = name.subpath(2, name.getNameCount()).toString();
                        class_2960 id = new class_2960(name.getName(0).toString(), path.substring(0, path.length() - 5));
                        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString()));
                        if (serializer != null) add(serializer.method_8121(id, json));
                    }
                }
            }
        } catch (Exception e) {
            // One bad file stops the whole load here, while Minecraft logs that recipe's error and
            // skips it.
            throw new IllegalStateException("Could not load the recipes", e);
        }
    }

    /** The first recipe of the type that matches the inventory. */
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {  // getFirstMatch
        return this.<C, T>method_30027(type).stream().filter(recipe -> recipe.method_8115(inventory, world)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> List<T> method_30027(class_3956<T> type) {  // listAllOfType
        return new ArrayList<>((java.util.Collection<T>) recipes.getOrDefault(type, Map.of()).values());
    }
}
