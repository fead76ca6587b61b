package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * Model provider for ThematicArmor hand items using GeckoLib.
 * Extends DefaultedItemGeoModel so that hand assets are resolved under the "hand" subtype.
 */
public class ThematicArmorHandModel extends DefaultedItemGeoModel<ThematicArmor> {

    /**
     * Subtype string that DefaultedItemGeoModel inserts into asset paths, keeping hand assets
     * apart from the "armor" assets used by ThematicArmorModel.
     */
    private static final String HAND_SUBTYPE = "hand";

    /**
     * Creates a new ThematicArmorHandModel for the given armor type.
     *
     * @param armor The identifier of the armor type, used to determine asset paths
     */
    public ThematicArmorHandModel(@NotNull class_2960 armor) {
        // The identifier is passed through unchanged; path resolution happens in the superclass
        // using subtype().
        super(armor);
    }

    /**
     * Returns the subtype identifier for hand models.
     *
     * @return "hand" as the subtype for hand model assets
     */
    @Override
    protected @NotNull String subtype() {
        return HAND_SUBTYPE;
    }
}
