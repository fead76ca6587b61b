package bond.thematic.mod.collections.dkmetal;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "dk_metal" collection. It holds no suits.
 */
public class DKMetal extends Collection {
    public DKMetal() {
        // This passes the collection id only. No suits are registered for it.
        super("dk_metal");
    }
}
