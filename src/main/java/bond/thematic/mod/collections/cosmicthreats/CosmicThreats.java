package bond.thematic.mod.collections.cosmicthreats;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "cosmic_threats" collection. Its suits are not part of this source tree.
 */
public class CosmicThreats extends Collection {
    public CosmicThreats() {
        super("cosmic_threats");
    }
}
