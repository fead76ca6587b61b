package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

/** Stand-in for Minecraft 1.20.1's StateManager: only what this mod calls. */
// Every state of an owner, one per combination of values.
public class class_2689<O, S extends class_2688<O, S>> {
    // In the order Minecraft makes them: properties sorted by name, the last one varying fastest.
    final List<S> states;

    private class_2689(List<S> states) {
        this.states = Collections.unmodifiableList(states);
    }

    /** Builder: collects the properties of an owner. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... properties) {  // add
            // A repeated name replaces the earlier property; Minecraft throws on duplicates.
            for (class_2769<?> property : properties) this.properties.put(property.name, property);
            return this;
        }

        /** Makes every state with the factory and lets each find its siblings. */
        class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(new LinkedHashMap<>());
            for (class_2769<?> property : properties.values()) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                    for (Comparable<?> value : property.method_11898()) {
                        Map<class_2769<?>, Comparable<?>> longer = new LinkedHashMap<>(combo);
                        longer.put(property, value);
                        next.add(longer);
                    }
                }
                combos = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new LinkedHashMap<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) byValues.put(combo, factory.apply(owner, Collections.unmodifiableMap(combo)));
            for (S state : byValues.values()) state.siblings = byValues;
            return new class_2689<>(new ArrayList<>(byValues.values()));
        }
    }
}
