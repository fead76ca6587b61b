/** Stand-in for GeckoLib 4's GeoEntity: only what this mod calls. */
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An animated entity. */
public interface GeoEntity extends GeoAnimatable {
    /**
     * Triggers an animation on this entity's manager. The real library sends it from the server
     * to the clients tracking the entity; here it is set on the entity itself on either side.
     */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628())
                .tryTriggerAnimation(controllerName, animName);
    }
}
