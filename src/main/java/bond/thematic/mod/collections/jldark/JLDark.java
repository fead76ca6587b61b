package bond.thematic.mod.collections.jldark;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "jl_dark" collection. Its suits are not part of this source tree.
 */
public class JLDark extends Collection {
    public JLDark() {
        super("jl_dark");
    }
}
