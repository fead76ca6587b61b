package bond.thematic.mod.block;

/**
 * Comic cover decorations: the mod registers none.
 */
public class ComicCovers {
    /**
     * Empty: there are no covers to register.
     */
    public static void init() {
    }
}
