package bond.thematic.mod.collections.seven;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "seven" collection. Its suits are not part of this source tree.
 */
public class Seven extends Collection {
    public Seven() {
        super("seven");
    }
}
