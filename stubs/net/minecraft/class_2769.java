package net.minecraft;

import java.util.Collection;
import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's Property: only what this mod calls. */
// A name and its allowed values.
public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public abstract Collection<T> method_11898();  // getValues

    public abstract Optional<T> method_11900(String name);  // parse

    public abstract String method_11901(T value);  // name

    /**
     * Minecraft also prints class and values.
     */
    @Override
    public String toString() { return name; }
}
