/** Stand-in for GeckoLib 4's SingletonGeoAnimatable: only what this mod calls. */
package software.bernie.geckolib.animatable;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An animatable shared by many instances (an item), each animated under its own id. */
public interface SingletonGeoAnimatable extends GeoAnimatable {
    /** Animatables whose triggers are synced, by class name. */
    Map<String, GeoAnimatable> SYNCED_ANIMATABLES = new HashMap<>();

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.put(animatable.getClass().toString(), animatable);
    }

    /**
     * Triggers an animation on the manager of one instance. The real library sends it to the
     * clients tracking the related entity; here it is set directly.
     */
    default void triggerAnim(class_1297 relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}
