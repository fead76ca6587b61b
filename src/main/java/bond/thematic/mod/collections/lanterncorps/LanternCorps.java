package bond.thematic.mod.collections.lanterncorps;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "lantern_corps" collection. Its suits are not part of this source tree.
 */
public class LanternCorps extends Collection {
    public LanternCorps() {
        super("lantern_corps");
    }
}
