/*
 * Armor type for the Avengers vision entry that attaches a Cape after the ThematicArmor
 * constructor, using the same numeric settings as Thor and a vision_cape.png and
 * vision_cape_shiny.png pair; each armor gets its own new CapeSimulation.
 */
package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class Vision extends ThematicArmor {
    public Vision(Collection collection, String armorId) {
        super(collection, armorId);
        setCape(new Cape(16, 1.3f, 0.4f, 0.001f, class_2960.method_43902("thematic", "textures/cape/vision_cape.png"), class_2960.method_43902("thematic", "textures/cape/vision_cape_shiny.png"), new CapeSimulation()));
    }
}
