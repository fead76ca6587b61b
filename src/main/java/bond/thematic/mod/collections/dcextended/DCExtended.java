package bond.thematic.mod.collections.dcextended;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "dc_extended" collection. It holds no suits.
 */
public class DCExtended extends Collection {
    public DCExtended() {
        // This passes the collection id only. No suits are registered for it.
        super("dc_extended");
    }
}
