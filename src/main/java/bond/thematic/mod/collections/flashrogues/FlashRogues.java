package bond.thematic.mod.collections.flashrogues;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "flash_rogues" collection. Its suits are not part of this source tree.
 */
public class FlashRogues extends Collection {
    public FlashRogues() {
        super("flash_rogues");
    }
}
