package bond.thematic.mod.block.decoration;

/**
 * Doors, trapdoors and bars for decoration. None is part of the build yet.
 */
public class DecorationBlocks {
    public static void init() {
    }
}
