package bond.thematic.mod.collections.fantastic4;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "fantastic4" collection. It holds no suits.
 */
public class Fantastic4 extends Collection {
    public Fantastic4() {
        // This passes the collection id only. No suits are registered for it.
        super("fantastic4");
    }
}
