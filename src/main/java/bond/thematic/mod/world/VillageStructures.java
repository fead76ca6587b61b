package bond.thematic.mod.world;

/**
 * Structures the mod adds to villages. None is part of this source tree.
 */
public class VillageStructures {
    public static void init() {
    }
}
