package bond.thematic.mod.collections.lod;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "lod" collection. It holds no suits.
 */
public class LOD extends Collection {
    public LOD() {
        // This passes the collection id only. No suits are registered for it.
        super("lod");
    }
}
