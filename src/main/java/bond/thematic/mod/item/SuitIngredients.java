package bond.thematic.mod.item;

/**
 * The materials suits are crafted from. None is part of this source tree yet.
 */
public class SuitIngredients {
    public static void init() {
    }
}
