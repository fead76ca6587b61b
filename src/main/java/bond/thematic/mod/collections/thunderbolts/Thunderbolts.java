package bond.thematic.mod.collections.thunderbolts;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "thunderbolts" collection. It holds no suits.
 */
public class Thunderbolts extends Collection {
    /**
     * The id is fixed here and is the class name in lower case.
     */
    public Thunderbolts() {
        super("thunderbolts");
    }
}
