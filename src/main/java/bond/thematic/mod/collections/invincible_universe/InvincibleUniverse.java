package bond.thematic.mod.collections.invincible_universe;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "invincible_universe" collection. It holds no suits.
 */
public class InvincibleUniverse extends Collection {
    public InvincibleUniverse() {
        // This passes the collection id only. No suits are registered for it.
        super("invincible_universe");
    }
}
