package bond.thematic.mod.collections.jldark;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "jl_dark" collection. It holds no suits.
 */
public class JLDark extends Collection {
    public JLDark() {
        // This passes the collection id only. No suits are registered for it.
        super("jl_dark");
    }
}
