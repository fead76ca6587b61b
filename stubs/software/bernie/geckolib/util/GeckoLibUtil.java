/** Stand-in for GeckoLib 4's GeckoLibUtil: only what this mod calls. */
package software.bernie.geckolib.util;

import net.minecraft.class_1297;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

/** Helpers for animatables. */
public final class GeckoLibUtil {
    /** An entity keeps one manager; anything else (items) one per instance id. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // GeckoLib also gives block entities a single manager.
        return new AnimatableInstanceCache(animatable, !(animatable instanceof class_1297));
    }
}
