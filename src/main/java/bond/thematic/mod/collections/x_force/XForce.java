package bond.thematic.mod.collections.x_force;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "x_force" collection. It holds no suits.
 */
public class XForce extends Collection {
    /**
     * The id is fixed here; it matches the x_force package name.
     */
    public XForce() {
        super("x_force");
    }
}
