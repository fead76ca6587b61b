package bond.thematic.mod.collections.xmen;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "x_men" collection. It holds no suits.
 */
public class XMen extends Collection {
    /**
     * The id is fixed here; "x_men" puts an underscore after the x.
     */
    public XMen() {
        super("x_men");
    }
}
