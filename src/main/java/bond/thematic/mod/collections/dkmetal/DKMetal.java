package bond.thematic.mod.collections.dkmetal;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "dk_metal" collection. Its suits are not part of this source tree.
 */
public class DKMetal extends Collection {
    public DKMetal() {
        super("dk_metal");
    }
}
