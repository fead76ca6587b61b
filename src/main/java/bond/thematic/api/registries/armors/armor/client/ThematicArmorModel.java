package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.entity.model.HumanLikeModel;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * GeckoLib model for armor items.
 * Animations fall back to the standard humanoid animations from HumanLikeModel.
 */
public class ThematicArmorModel extends DefaultedItemGeoModel<ThematicArmor> {

    /** Default animation path for fallback animations. */
    public static final String DEFAULT_ANIMATION_PATH = "animations/armor/base.animation.json";
    /** Folder for armor animation files. */
    public static final String DEFAULT_ANIMATION_FOLDER = "animations/armor/";
    /** Extension for animation files. */
    public static final String DEFAULT_ANIMATION_EXTENSION = ".animation.json";
    /** Subtype for asset path resolution. */
    private static final String DEFAULT_SUBTYPE = "armor";

    /**
     * Creates an armor geo model with the given armor ID.
     *
     * @param armor The identifier of the armor type
     */
    public ThematicArmorModel(@NotNull class_2960 armor) {
        super(armor);
    }

    /**
     * Every armor uses the shared humanoid animation identifiers from HumanLikeModel as fallbacks.
     */
    @Override
    public class_2960[] getAnimationResourceFallbacks(ThematicArmor animatable) {
        return HumanLikeModel.getIdentifiers();
    }

    @Override
    protected @NotNull String subtype() {
        // Selects the "armor" asset folder used by DefaultedItemGeoModel.
        return DEFAULT_SUBTYPE;
    }
}
