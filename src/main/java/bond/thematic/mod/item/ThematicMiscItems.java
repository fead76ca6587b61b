package bond.thematic.mod.item;

/**
 * Items that belong to no suit or block. None is part of this source tree yet.
 */
public class ThematicMiscItems {
    public static void init() {
    }
}
