package bond.thematic.mod.collections.jl;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "jl1" collection. Its suits are not part of this source tree.
 */
public class JL1 extends Collection {
    public JL1() {
        super("jl1");
    }
}
