package bond.thematic.mod.collections.midnight_sons;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "midnight_sons" collection. It holds no suits.
 */
public class MidnightSons extends Collection {
    /**
     * The id is fixed here; it keeps the underscore that the package name also has.
     */
    public MidnightSons() {
        super("midnight_sons");
    }
}
