/** Stand-in for REI's CategoryRegistry: only what this mod calls. */
package me.shedaniel.rei.api.client.registry.category;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;

/** The categories plugins added, by id. */
public class CategoryRegistry {
    private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();

    public void add(DisplayCategory<?> category) {
        categories.put(category.getCategoryIdentifier(), category);
    }

    public DisplayCategory<?> get(CategoryIdentifier<?> categoryId) {
        return categories.get(categoryId);
    }

    public int size() {
        return categories.size();
    }
}
