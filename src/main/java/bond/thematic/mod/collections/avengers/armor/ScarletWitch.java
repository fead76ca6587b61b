/*
 * Armor type for the Avengers scarlet_witch entry that attaches a Cape once the ThematicArmor
 * constructor has run; its third numeric setting is 0.45f, between the 0.4f of Thor and the 0.5f
 * of BlackPanther, with witch textures.
 */
package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class ScarletWitch extends ThematicArmor {
    public ScarletWitch(Collection collection, String armorId) {
        super(collection, armorId);
        setCape(new Cape(16, 1.3f, 0.45f, 0.001f, class_2960.method_43902("thematic", "textures/cape/witch_cape.png"), class_2960.method_43902("thematic", "textures/cape/witch_cape_shiny.png"), new CapeSimulation()));
    }
}
