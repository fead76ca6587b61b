package bond.thematic.mod.collections.mortalkombat;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "mortal_kombat" collection. It holds no suits.
 */
public class MortalKombat extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public MortalKombat() {
        super("mortal_kombat");
    }
}
