package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft 1.20.1's TagKey: only what this mod calls. */
// Tag contents live in MEMBERS, which the tag holders (ItemTags, BlockTags, DamageTypeTags, loaded tag data) fill
// through add.
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /** Entries of each known tag. */
    public static final Map<class_6862<?>, Set<Object>> MEMBERS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {  // of
        return new class_6862<>(registry, id);
    }

    /** Puts the entry in this tag and returns the tag. */
    public class_6862<T> add(T entry) {
        MEMBERS.computeIfAbsent(this, k -> new HashSet<>()).add(entry);
        return this;
    }

    /** Whether the entry is in this tag. */
    public boolean contains(Object entry) {
        return MEMBERS.getOrDefault(this, Set.of()).contains(entry);
    }
}
