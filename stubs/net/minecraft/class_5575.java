package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TypeFilter: only what this mod calls. */
// Narrows a B to a T, or null.
public interface class_5575<B, T extends B> {
    /** instanceOf: keeps instances of the class. */
    public static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) {
        return obj -> type.isInstance(obj) ? type.cast(obj) : null;
    }

    T method_31796(B obj);  // downcast
}
