package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's LootContextParameterSet: only what this mod calls. */
// The world, parameters and luck loot is rolled with.
public class class_8567 {
    private final class_3218 world;
    final Map<class_169<?>, Object> parameters;
    private final float luck;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters, float luck) {
        this.world = world;
        this.parameters = parameters;
        this.luck = luck;
    }

    public class_3218 method_51863() { return world; }  // getWorld

    /** Collects the parameters; build checks them against the context type. */
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();
        private float luck;

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8567.class_8568 method_51874(class_169<T> parameter, T value) {  // add
            parameters.put(parameter, value);
            return this;
        }

        public class_8567.class_8568 method_51871(float luck) {  // luck
            this.luck = luck;
            return this;
        }

        /**
         * Throws at the first parameter that is not allowed, then at the first missing one, where
         * Minecraft names every such parameter in one exception.
         */
        public class_8567 method_51875(class_176 type) {  // build
            for (class_169<?> p : parameters.keySet()) {
                if (!type.method_778().contains(p)) {
                    throw new IllegalArgumentException("Parameter not allowed in this loot context: " + p);
                }
            }
            for (class_169<?> p : type.method_777()) {
                if (!parameters.containsKey(p)) {
                    throw new IllegalArgumentException("Missing required loot context parameter: " + p);
                }
            }
            return new class_8567(world, new HashMap<>(parameters), luck);
        }
    }
}
