package bond.thematic.mod.collections.teentitans;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "teen_titans" collection. Its suits are not part of this source tree.
 */
public class TeenTitans extends Collection {
    public TeenTitans() {
        super("teen_titans");
    }
}
