package bond.thematic.mod.collections.suicidesquad;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "suicide_squad" collection. Its suits are not part of this source tree.
 */
public class SuicideSquad extends Collection {
    public SuicideSquad() {
        super("suicide_squad");
    }
}
