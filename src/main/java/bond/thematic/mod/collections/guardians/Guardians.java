package bond.thematic.mod.collections.guardians;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "guardians" collection. It holds no suits.
 */
public class Guardians extends Collection {
    public Guardians() {
        // This passes the collection id only. No suits are registered for it.
        super("guardians");
    }
}
