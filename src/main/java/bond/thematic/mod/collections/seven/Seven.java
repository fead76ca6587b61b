package bond.thematic.mod.collections.seven;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "seven" collection. It holds no suits.
 */
public class Seven extends Collection {
    /**
     * The id is fixed here and is the class name in lower case.
     */
    public Seven() {
        super("seven");
    }
}
