package bond.thematic.mod.collections.marvelextended;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "marvel_extended" collection. It holds no suits.
 */
public class MarvelExtended extends Collection {
    public MarvelExtended() {
        // This passes the collection id only. No suits are registered for it.
        super("marvel_extended");
    }
}
