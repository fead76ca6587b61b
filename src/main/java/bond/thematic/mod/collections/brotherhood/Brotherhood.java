package bond.thematic.mod.collections.brotherhood;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "brotherhood" collection. Its suits are not part of this source tree.
 */
public class Brotherhood extends Collection {
    public Brotherhood() {
        super("brotherhood");
    }
}
