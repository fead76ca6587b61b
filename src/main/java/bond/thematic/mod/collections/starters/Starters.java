package bond.thematic.mod.collections.starters;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "starters" collection. It holds no suits.
 */
public class Starters extends Collection {
    /**
     * The id is fixed here and is the class name in lower case.
     */
    public Starters() {
        super("starters");
    }
}
