package bond.thematic.mod.block;

/**
 * Comic cover decorations. None is part of this source tree yet.
 */
public class ComicCovers {
    public static void init() {
    }
}
