package bond.thematic.mod.collections.supermanrogues;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "superman_rogues" collection. It holds no suits.
 */
public class SupermanRogues extends Collection {
    /**
     * The id is fixed here in lower case, with an underscore between the words.
     */
    public SupermanRogues() {
        super("superman_rogues");
    }
}
