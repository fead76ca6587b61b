package bond.thematic.api.registries.group;

/**
 * The mod's creative inventory tabs. Which tabs exist and what they list is not part of this source
 * tree, so nothing is registered here.
 */
public class ItemGroupRegistry {
    /**
     * Adds no tabs, so calling it more than once changes nothing.
     */
    public static void init() {
    }
}
