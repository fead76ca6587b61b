package bond.thematic.mod.collections.glcorps;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "gl_corps" collection. It holds no suits.
 */
public class GLCorps extends Collection {
    public GLCorps() {
        // This passes the collection id only. No suits are registered for it.
        super("gl_corps");
    }
}
