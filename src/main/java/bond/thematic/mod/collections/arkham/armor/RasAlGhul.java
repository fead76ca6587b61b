/*
 * Armor type in the arkham package that, right after the ThematicArmor constructor runs, attaches
 * a Cape built from fixed numeric settings and a normal and "_shiny" texture under the "thematic"
 * namespace.
 */
package bond.thematic.mod.collections.arkham.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class RasAlGhul extends ThematicArmor {
    public RasAlGhul(Collection collection, String armorId) {
        super(collection, armorId);
        setCape(new Cape(16, 1.3f, 0.4f, 0.001f, class_2960.method_43902("thematic", "textures/cape/ras_cape.png"), class_2960.method_43902("thematic", "textures/cape/ras_cape_shiny.png"), new CapeSimulation()));
    }
}
