package bond.thematic.mod.collections.marvelvillains;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "marvel_villains" collection. Its suits are not part of this source tree.
 */
public class MarvelVillains extends Collection {
    public MarvelVillains() {
        super("marvel_villains");
    }
}
