package bond.thematic.mod.collections.x_force;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "x_force" collection. Its suits are not part of this source tree.
 */
public class XForce extends Collection {
    public XForce() {
        super("x_force");
    }
}
