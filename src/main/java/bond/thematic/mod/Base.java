package bond.thematic.mod;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "base" collection. Its suits are not part of this source tree.
 */
public class Base extends Collection {
    public Base() {
        super("base");
    }
}
