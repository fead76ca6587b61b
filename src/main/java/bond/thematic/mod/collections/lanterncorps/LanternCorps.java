package bond.thematic.mod.collections.lanterncorps;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "lantern_corps" collection. It holds no suits.
 */
public class LanternCorps extends Collection {
    public LanternCorps() {
        // This passes the collection id only. No suits are registered for it.
        super("lantern_corps");
    }
}
