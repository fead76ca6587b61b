package bond.thematic.mod.collections.guardians;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "guardians" collection. Its suits are not part of this source tree.
 */
public class Guardians extends Collection {
    public Guardians() {
        super("guardians");
    }
}
