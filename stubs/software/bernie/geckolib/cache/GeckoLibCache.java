/** Stand-in for GeckoLib 4's GeckoLibCache: only what this mod calls. */
package software.bernie.geckolib.cache;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * The baked models by resource id. No geo files are read here, so it holds the models the host
 * or a test puts in.
 */
public final class GeckoLibCache {
    private static final Map<class_2960, BakedGeoModel> BAKED_MODELS = new HashMap<>();

    public static Map<class_2960, BakedGeoModel> getBakedModels() {
        return BAKED_MODELS;
    }
}
