/*
 * Armor type for the Avengers black_panther entry that attaches a Cape on construction; its third
 * numeric setting is 0.5f where Thor and Vision use 0.4f, and its first texture is no_cape.png
 * with zorro_cape.png as the second.
 */
package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class BlackPanther extends ThematicArmor {
    public BlackPanther(Collection collection, String armorId) {
        super(collection, armorId);
        setCape(new Cape(16, 1.3f, 0.5f, 0.001f, class_2960.method_43902("thematic", "textures/cape/no_cape.png"), class_2960.method_43902("thematic", "textures/cape/zorro_cape.png"), new CapeSimulation()));
    }
}
