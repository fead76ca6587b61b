/*
 * The arkham collection. It adds its single suit when its server side is set up.
 */
package bond.thematic.mod.collections.arkham;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.mod.collections.arkham.armor.RasAlGhul;

/**
 * The "arkham" collection: Ras al Ghul.
 */
public class Arkham extends Collection {
    public Arkham() {
        super("arkham");
    }

    @Override
    public void initServer() {
        super.initServer();
        // Runs the base collection setup first, then registers Ras al Ghul under the id
        // ras_al_ghul, passing this collection.
        ArmorRegistry.registerArmor(new RasAlGhul(this, "ras_al_ghul"));
    }
}
