package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TrackedDataHandler: only what this mod calls. */
// Names the kind of a tracked value.
public interface class_2941<T> {
    /** A handler for values of one kind. */
    static <T> class_2941<T> of() {
        return new class_2941<>() { };
    }
}
