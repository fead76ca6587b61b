package bond.thematic.mod.collections.xmen;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "x_men" collection. Its suits are not part of this source tree.
 */
public class XMen extends Collection {
    public XMen() {
        super("x_men");
    }
}
