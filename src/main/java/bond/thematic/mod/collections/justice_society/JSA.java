package bond.thematic.mod.collections.justice_society;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "jsa" collection. Its suits are not part of this source tree.
 */
public class JSA extends Collection {
    public JSA() {
        super("jsa");
    }
}
