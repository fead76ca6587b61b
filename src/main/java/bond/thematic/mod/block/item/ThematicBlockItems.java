package bond.thematic.mod.block.item;

/**
 * The mod's blocks as items. None is part of the build yet.
 */
public class ThematicBlockItems {
    public static void init() {
    }
}
