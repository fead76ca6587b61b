package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's DataTracker: only what this mod calls. */
// The entity's tracked values by key.
public class class_2945 {
    private static int nextId;

    private final class_1297 entity;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    /** registerData: a new key for values of the handler's kind. */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        // Ignores both arguments; Minecraft numbers keys per entity class instead.
        return new class_2940<>(nextId++);
    }

    /** startTracking: the key's first value. */
    public <T> void method_12784(class_2940<T> key, T value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {  // get
        if (!values.containsKey(key)) throw new IllegalArgumentException(key + " is not tracked by " + entity);
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {  // set
        method_12789(key);
        values.put(key, value);
    }
}
