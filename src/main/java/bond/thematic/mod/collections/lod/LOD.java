package bond.thematic.mod.collections.lod;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "lod" collection. Its suits are not part of this source tree.
 */
public class LOD extends Collection {
    public LOD() {
        super("lod");
    }
}
