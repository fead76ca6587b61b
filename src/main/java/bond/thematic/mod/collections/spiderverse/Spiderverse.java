package bond.thematic.mod.collections.spiderverse;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "spiderverse" collection. Its suits are not part of this source tree.
 */
public class Spiderverse extends Collection {
    public Spiderverse() {
        super("spiderverse");
    }
}
