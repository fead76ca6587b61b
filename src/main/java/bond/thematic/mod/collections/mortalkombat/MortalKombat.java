package bond.thematic.mod.collections.mortalkombat;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "mortal_kombat" collection. Its suits are not part of this source tree.
 */
public class MortalKombat extends Collection {
    public MortalKombat() {
        super("mortal_kombat");
    }
}
