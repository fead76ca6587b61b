package bond.thematic.mod.collections.cosmicthreats;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "cosmic_threats" collection. It holds no suits.
 */
public class CosmicThreats extends Collection {
    public CosmicThreats() {
        // This passes the collection id only. No suits are registered for it.
        super("cosmic_threats");
    }
}
