package bond.thematic.mod.collections.suicidesquad;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "suicide_squad" collection. It holds no suits.
 */
public class SuicideSquad extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public SuicideSquad() {
        super("suicide_squad");
    }
}
