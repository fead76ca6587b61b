package bond.thematic.mod.collections.thewalkingdead;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "the_walking_dead" collection. It holds no suits.
 */
public class TheWalkingDead extends Collection {
    /**
     * The id is fixed here; every word, "the" included, is split by underscores.
     */
    public TheWalkingDead() {
        super("the_walking_dead");
    }
}
