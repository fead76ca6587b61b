/*
 * Collection with id "arrow_rogues" whose server setup registers its armors with ArmorRegistry;
 * initServer runs super first, then four create steps, of which only createArmors does any work
 * here.
 */
package bond.thematic.mod.collections.arrowrogues;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.collections.arrowrogues.armor.Vertigo;

public class ArrowRogues extends Collection {
    public ArrowRogues() {
        super("arrow_rogues");
    }

    public void createArmors() {
        // Vertigo is the one armor here with its own subclass, which adds a cape; the other four
        // are plain ThematicArmor ids.
        ArmorRegistry.registerArmor(new Vertigo(this, "vertigo"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "shado"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "brick"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "onomatopoeia"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "eddie"));
    }

    public void createWeapons() {

    }

    public void createEntities() {

    }

    public void createAbilities() {

    }

    @Override
    public void initServer() {
        super.initServer();
        createAbilities();
        createEntities();
        createWeapons();
        createArmors();
    }

    @Override
    public void initClient() {
        // No client-only setup beyond what Collection does.
        super.initClient();
    }
}
