package bond.thematic.mod.collections.glcorps;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "gl_corps" collection. Its suits are not part of this source tree.
 */
public class GLCorps extends Collection {
    public GLCorps() {
        super("gl_corps");
    }
}
