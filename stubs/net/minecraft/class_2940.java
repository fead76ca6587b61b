package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TrackedData: only what this mod calls. */
// A key into an entity's data tracker.
public class class_2940<T> {
    private final int id;

    public class_2940(int id) {
        this.id = id;
    }

    @Override
    public String toString() { return "TrackedData[" + id + "]"; }
}
