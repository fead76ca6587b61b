/** Stand-in for Fabric Loader's FabricLoader: only what this mod, its libraries and the host call. */
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Reads every {@code fabric.mod.json} on the classpath: its mod id counts as loaded and its
 * entrypoints are kept by key in declared order. Each entrypoint is created once, on first use,
 * and that instance is handed to whoever asks for its key afterwards.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> mods = new HashSet<>();
    /** Entrypoint class names by key ("main", "client", "cardinal-components", ...). */
    private final Map<String, List<String>> entrypoints = new HashMap<>();
    /** Created entrypoints by "key class name". */
    private final Map<String, Object> instances = new HashMap<>();
    private Path configDir = Path.of("config");

    private FabricLoader() {
        try {
            Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(json.get("id").getAsString());
                    JsonObject declared = json.getAsJsonObject("entrypoints");
                    if (declared == null) continue;
                    for (Map.Entry<String, JsonElement> key : declared.entrySet()) {
                        // An object entry with adapter and value, which Fabric accepts, fails
                        // here.
                        for (JsonElement name : key.getValue().getAsJsonArray()) {
                            entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(name.getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        // Only ids read from fabric.mod.json; Fabric also counts built-in mods like minecraft.
        return mods.contains(id);
    }

    /** The config folder, created if it does not exist yet. */
    public Path getConfigDir() {
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return configDir;
    }

    /** The entrypoints declared under a key, in declared order, each cast to the given type. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        forEachEntrypoint(key, type, result::add);
        return result;
    }

    /**
     * Starts the mods as Fabric does: every "main" entrypoint in declared order, then on a client
     * every "client" one. Each is created just before it runs, so class loading happens in the
     * same order as in the game.
     */
    public void launch(boolean client) {
        forEachEntrypoint("main", ModInitializer.class, ModInitializer::onInitialize);
        if (client) {
            forEachEntrypoint("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        }
    }

    private <T> void forEachEntrypoint(String key, Class<T> type, Consumer<T> action) {
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            Object instance = instances.get(key + " " + name);
            if (instance == null) {
                try {
                    // Only a no-arg constructor is tried; Fabric also accepts Class::field and
                    // Class::method names.
                    instance = Class.forName(name).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // As in Fabric, a declared entrypoint that is missing or can't be made fails the start.
                    throw new RuntimeException("Could not create " + key + " entrypoint " + name, e);
                }
                instances.put(key + " " + name, instance);
            }
            action.accept(type.cast(instance));
        }
    }
}
