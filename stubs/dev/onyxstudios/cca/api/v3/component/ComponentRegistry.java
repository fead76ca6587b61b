/** Stand-in for Cardinal Components API v5's ComponentRegistry: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    private ComponentRegistry() {
    }

    /** One key per id: asking again for the same id gives the same key. */
    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        // componentClass is ignored here, while CCA refuses an id asked for again with another
        // class.
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
    }
}
