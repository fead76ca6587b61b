/** Stand-in for GeckoLib 4's AnimatableInstanceCache: only what this mod calls. */
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * Keeps the animation managers of one animatable, each made on first request. A shared object
 * (an item) has one manager per instance id (per stack); an entity has a single manager whatever
 * id is asked for, as the real library's two cache kinds do.
 */
public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final boolean perInstance;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable, boolean perInstance) {
        this.animatable = animatable;
        this.perInstance = perInstance;
    }

    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        return (AnimatableManager<T>) managers.computeIfAbsent(perInstance ? uniqueId : 0L,
                id -> new AnimatableManager<>(animatable));
    }
}
