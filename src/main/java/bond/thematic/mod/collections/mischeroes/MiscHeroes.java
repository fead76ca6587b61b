package bond.thematic.mod.collections.mischeroes;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "misc_heroes" collection. Its suits are not part of this source tree.
 */
public class MiscHeroes extends Collection {
    public MiscHeroes() {
        super("misc_heroes");
    }
}
