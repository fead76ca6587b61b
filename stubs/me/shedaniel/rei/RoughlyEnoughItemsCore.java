/** Stand-in for REI's RoughlyEnoughItemsCore: only what the host calls. */
package me.shedaniel.rei;

import java.util.List;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.loader.api.FabricLoader;

/** Starts REI on a client: fresh registries, filled by every "rei_client" plugin. */
public final class RoughlyEnoughItemsCore {
    public static CategoryRegistry categories = new CategoryRegistry();
    public static DisplayRegistry displays = new DisplayRegistry();

    /** Every plugin registers its categories, then every plugin its displays, as REI does. */
    public static void start() {
        List<REIClientPlugin> plugins = FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class);
        categories = new CategoryRegistry();
        displays = new DisplayRegistry();
        plugins.forEach(plugin -> plugin.registerCategories(categories));
        plugins.forEach(plugin -> plugin.registerDisplays(displays));
    }
}
