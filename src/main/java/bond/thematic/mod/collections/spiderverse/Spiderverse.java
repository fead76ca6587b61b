package bond.thematic.mod.collections.spiderverse;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "spiderverse" collection. It holds no suits.
 */
public class Spiderverse extends Collection {
    /**
     * The id is fixed here and is the class name in lower case.
     */
    public Spiderverse() {
        super("spiderverse");
    }
}
