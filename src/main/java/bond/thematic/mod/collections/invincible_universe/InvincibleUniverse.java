package bond.thematic.mod.collections.invincible_universe;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "invincible_universe" collection. Its suits are not part of this source tree.
 */
public class InvincibleUniverse extends Collection {
    public InvincibleUniverse() {
        super("invincible_universe");
    }
}
