package bond.thematic.api.compat;

/**
 * Hooks into the leukocyte mod, run only when it is loaded. None is part of this source tree.
 */
public class LeukocyteCompat {
    /**
     * Its body is empty: calling it registers nothing, whether or not leukocyte is loaded.
     */
    public static void init() {
    }
}
