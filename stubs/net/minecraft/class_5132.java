package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's DefaultAttributeContainer: only what this mod calls. */
// The attributes an entity has, with their base values.
public class class_5132 {
    private final Map<class_1320, Double> baseValues;

    private class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = baseValues;
    }

    /** Puts a fresh instance of each attribute, at its base value, into the entity's map. */
    public void createInstances(Map<class_1320, class_1324> into) {
        baseValues.forEach((attribute, base) -> into.put(attribute, new class_1324(attribute, base)));
    }

    /** Builder: collects attributes and base values. */
    public static class class_5133 {
        private final Map<class_1320, Double> baseValues = new LinkedHashMap<>();

        /** add: the attribute at its default value. */
        public class_5132.class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_6188());
        }

        public class_5132.class_5133 method_26868(class_1320 attribute, double baseValue) {  // add
            baseValues.put(attribute, baseValue);
            return this;
        }

        /** build. */
        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(baseValues));
        }
    }
}
