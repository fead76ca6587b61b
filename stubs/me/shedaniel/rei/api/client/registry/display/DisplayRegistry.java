/** Stand-in for REI's DisplayRegistry: only what this mod calls. */
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;

/** The displays plugins added, by category in the order added. */
public class DisplayRegistry {
    private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();

    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
    }

    @SuppressWarnings("unchecked")
    public <D extends Display> List<D> get(CategoryIdentifier<D> categoryId) {
        return (List<D>) displays.getOrDefault(categoryId, List.of());
    }
}
