package bond.thematic.mod.collections.shazamily;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "shazamily" collection. Its suits are not part of this source tree.
 */
public class Shazamily extends Collection {
    public Shazamily() {
        super("shazamily");
    }
}
