package bond.thematic.mod.collections.justice_society;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "jsa" collection. It holds no suits.
 */
public class JSA extends Collection {
    public JSA() {
        // This passes the collection id only. No suits are registered for it.
        super("jsa");
    }
}
