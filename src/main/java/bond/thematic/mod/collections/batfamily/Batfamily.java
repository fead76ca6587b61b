package bond.thematic.mod.collections.batfamily;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "batfamily" collection. Its suits are not part of this source tree.
 */
public class Batfamily extends Collection {
    public Batfamily() {
        super("batfamily");
    }
}
