package bond.thematic.mod.collections.batfamily;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "batfamily" collection. It holds no suits.
 */
public class Batfamily extends Collection {
    public Batfamily() {
        // This passes the collection id only. No suits are registered for it.
        super("batfamily");
    }
}
