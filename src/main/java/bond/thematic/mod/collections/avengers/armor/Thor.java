/*
 * Armor type for the Avengers thor entry that attaches a Cape after the ThematicArmor constructor;
 * unlike the other capes here, it passes thor_cape.png for both texture arguments instead of a
 * separate "_shiny" file.
 */
package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class Thor extends ThematicArmor {
    public Thor(Collection collection, String armorId) {
        super(collection, armorId);
        setCape(new Cape(16, 1.3f, 0.4f, 0.001f, class_2960.method_43902("thematic", "textures/cape/thor_cape.png"), class_2960.method_43902("thematic", "textures/cape/thor_cape.png"), new CapeSimulation()));
    }
}
