package bond.thematic.mod;

/**
 * Limits on the mod's structures: it has none to limit.
 */
public class StructureLimitHandler {
    /**
     * Empty: calling it has no effect, however often it runs.
     */
    public static void initialize() {
    }
}
