package bond.thematic.mod.collections.teentitans;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "teen_titans" collection. It holds no suits.
 */
public class TeenTitans extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public TeenTitans() {
        super("teen_titans");
    }
}
