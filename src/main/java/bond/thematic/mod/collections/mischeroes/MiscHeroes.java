package bond.thematic.mod.collections.mischeroes;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "misc_heroes" collection. It holds no suits.
 */
public class MiscHeroes extends Collection {
    /**
     * The id is fixed here; "misc_heroes" splits the words that the class name joins.
     */
    public MiscHeroes() {
        super("misc_heroes");
    }
}
