package bond.thematic.mod.collections.teamarrow;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "team_arrow" collection. Its suits are not part of this source tree.
 */
public class TeamArrow extends Collection {
    public TeamArrow() {
        super("team_arrow");
    }
}
