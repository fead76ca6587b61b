package bond.thematic.mod.collections.flashrogues;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "flash_rogues" collection. It holds no suits.
 */
public class FlashRogues extends Collection {
    public FlashRogues() {
        // This passes the collection id only. No suits are registered for it.
        super("flash_rogues");
    }
}
