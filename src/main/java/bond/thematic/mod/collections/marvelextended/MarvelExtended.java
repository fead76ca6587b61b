package bond.thematic.mod.collections.marvelextended;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "marvel_extended" collection. Its suits are not part of this source tree.
 */
public class MarvelExtended extends Collection {
    public MarvelExtended() {
        super("marvel_extended");
    }
}
