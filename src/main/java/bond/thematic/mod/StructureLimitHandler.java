package bond.thematic.mod;

/**
 * Limits on the mod's structures. None is part of this source tree.
 */
public class StructureLimitHandler {
    public static void initialize() {
    }
}
