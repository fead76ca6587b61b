package net.minecraft;

/** Stand-in for Minecraft 1.20.1's LootContextParameter: only what this mod calls. */
// A named value slot of a loot context.
public class class_169<T> {
    private final class_2960 id;

    public class_169(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() { return "<parameter " + id + ">"; }
}
