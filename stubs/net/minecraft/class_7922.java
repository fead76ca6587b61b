package net.minecraft;

/** Stand-in for Minecraft 1.20.1's DefaultedRegistry: only what this mod calls. */
// Missing ids give the default entry.
public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        super(key);
        this.defaultId = defaultId;
    }

    @Override
    public class_2960 method_10221(T entry) {  // getId
        class_2960 id = super.method_10221(entry);
        return id != null ? id : defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {  // get
        T entry = super.method_10223(id);
        return entry != null ? entry : super.method_10223(defaultId);
    }
}
