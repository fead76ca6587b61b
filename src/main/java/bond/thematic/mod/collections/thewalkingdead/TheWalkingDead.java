package bond.thematic.mod.collections.thewalkingdead;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "the_walking_dead" collection. Its suits are not part of this source tree.
 */
public class TheWalkingDead extends Collection {
    public TheWalkingDead() {
        super("the_walking_dead");
    }
}
