package bond.thematic.mod.collections.supermanrogues;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "superman_rogues" collection. Its suits are not part of this source tree.
 */
public class SupermanRogues extends Collection {
    public SupermanRogues() {
        super("superman_rogues");
    }
}
