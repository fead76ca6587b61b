package bond.thematic.mod.collections.horror;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "horror" collection. It holds no suits.
 */
public class Horror extends Collection {
    public Horror() {
        // This passes the collection id only. No suits are registered for it.
        super("horror");
    }
}
