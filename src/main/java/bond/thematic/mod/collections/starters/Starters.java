package bond.thematic.mod.collections.starters;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "starters" collection. Its suits are not part of this source tree.
 */
public class Starters extends Collection {
    public Starters() {
        super("starters");
    }
}
