package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's Registry: only what this mod calls. */
// A map from ids to entries and back.
public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Registers the entry under the id and returns it. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {  // register
        // A second entry under the same id replaces the first here, unlike Minecraft, which throws
        // on a duplicate id.
        registry.byId.put(id, entry);
        registry.idOf.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) { return idOf.get(entry); }  // getId

    public T method_10223(class_2960 id) { return byId.get(id); }  // get

    /** getEntry: the registered entry as a reference carrying its key. */
    public class_6880.class_6883<T> method_47983(T entry) {
        class_2960 id = idOf.get(entry);
        return new class_6880.class_6883<>(id == null ? null : class_5321.method_29180(key, id), entry);
    }

    /** getEntryList: the registered entries in the tag, or empty when the tag is unknown. */
    public Optional<List<class_6880<T>>> method_40266(class_6862<T> tag) {
        if (!class_6862.MEMBERS.containsKey(tag)) return Optional.empty();
        List<class_6880<T>> list = new ArrayList<>();
        for (T entry : byId.values()) {
            if (tag.contains(entry)) list.add(method_47983(entry));
        }
        return Optional.of(list);
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
