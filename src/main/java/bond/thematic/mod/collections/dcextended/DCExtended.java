package bond.thematic.mod.collections.dcextended;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "dc_extended" collection. Its suits are not part of this source tree.
 */
public class DCExtended extends Collection {
    public DCExtended() {
        super("dc_extended");
    }
}
