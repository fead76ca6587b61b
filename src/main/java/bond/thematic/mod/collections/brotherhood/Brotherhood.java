package bond.thematic.mod.collections.brotherhood;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "brotherhood" collection. It holds no suits.
 */
public class Brotherhood extends Collection {
    public Brotherhood() {
        // This passes the collection id only. No suits are registered for it.
        super("brotherhood");
    }
}
