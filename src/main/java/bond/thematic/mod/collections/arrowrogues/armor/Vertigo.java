/*
 * Armor type for the vertigo entry of ArrowRogues: its constructor lets ThematicArmor handle the
 * collection and id, then attaches a Cape with its own texture pair.
 */
package bond.thematic.mod.collections.arrowrogues.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

public class Vertigo extends ThematicArmor {
    public Vertigo(Collection collection, String armorId) {
        super(collection, armorId);
        // Same numeric cape settings as RasAlGhul; only the two textures differ.
        setCape(new Cape(16, 1.3f, 0.4f, 0.001f, class_2960.method_43902("thematic", "textures/cape/vertigo_cape.png"), class_2960.method_43902("thematic", "textures/cape/vertigo_cape_shiny.png"), new CapeSimulation()));
    }
}
