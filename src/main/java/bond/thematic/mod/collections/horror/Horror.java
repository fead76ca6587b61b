package bond.thematic.mod.collections.horror;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "horror" collection. Its suits are not part of this source tree.
 */
public class Horror extends Collection {
    public Horror() {
        super("horror");
    }
}
