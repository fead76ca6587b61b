package bond.thematic.mod.collections.thunderbolts;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "thunderbolts" collection. Its suits are not part of this source tree.
 */
public class Thunderbolts extends Collection {
    public Thunderbolts() {
        super("thunderbolts");
    }
}
