package bond.thematic.mod.world;

/**
 * Structures the mod adds to villages: it adds none.
 */
public class VillageStructures {
    /**
     * Empty: calling it adds nothing.
     */
    public static void init() {
    }
}
