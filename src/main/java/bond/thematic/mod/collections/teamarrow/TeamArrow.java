package bond.thematic.mod.collections.teamarrow;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "team_arrow" collection. It holds no suits.
 */
public class TeamArrow extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public TeamArrow() {
        super("team_arrow");
    }
}
