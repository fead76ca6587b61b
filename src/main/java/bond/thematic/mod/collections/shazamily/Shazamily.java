package bond.thematic.mod.collections.shazamily;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "shazamily" collection. It holds no suits.
 */
public class Shazamily extends Collection {
    /**
     * The id is fixed here and is the class name in lower case.
     */
    public Shazamily() {
        super("shazamily");
    }
}
