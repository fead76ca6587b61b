package bond.thematic.mod.collections.marvelvillains;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "marvel_villains" collection. It holds no suits.
 */
public class MarvelVillains extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public MarvelVillains() {
        super("marvel_villains");
    }
}
