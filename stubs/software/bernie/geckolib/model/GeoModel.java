/** Stand-in for GeckoLib 4's GeoModel: only what this mod calls. */
package software.bernie.geckolib.model;

import java.util.Optional;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

/**
 * Where an animatable's model and texture live, and the model last baked for it, whose bones
 * {@link #getBone} finds.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    /**
     * Animation files searched after the animatable's own. No animation files are read here, so
     * nothing looks them up.
     */
    public class_2960[] getAnimationResourceFallbacks(T animatable) {
        return new class_2960[0];
    }

    /** The baked model from the cache, or null if none is loaded under that id. */
    public BakedGeoModel getBakedModel(class_2960 location) {
        // A model that is not in the cache gives null here, unlike GeckoLib, which throws.
        currentModel = GeckoLibCache.getBakedModels().get(location);
        return currentModel;
    }

    public Optional<GeoBone> getBone(String name) {
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    /**
     * The render layer for the texture. The real default is an entity cutout layer; the
     * translucent entity layer stands in, as nothing is drawn.
     */
    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_24294(texture, true);
    }

    /** Runs every controller of the instance once for this render pass. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Only the controllers run in this stub, and no bone moves. GeckoLib then poses the bones
        // from the animations they chose.
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache()
                .<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            controller.process(animationState);
        }
    }
}
