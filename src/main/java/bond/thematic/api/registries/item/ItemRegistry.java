package bond.thematic.api.registries.item;

/**
 * Registers the mod's plain items. None is part of the build yet.
 */
public class ItemRegistry {
    public static void init() {
    }
}
