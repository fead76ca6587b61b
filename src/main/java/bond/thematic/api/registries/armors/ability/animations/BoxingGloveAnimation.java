/*
 * Provides a GeckoLib controller named BoxingGloveAnim whose predicate plays boxing.idle on every
 * evaluation with no transition time. A spring-attack animation constant is also defined alongside
 * it.
 */
package bond.thematic.api.registries.armors.ability.animations;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class BoxingGloveAnimation {
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlay("boxing.idle");
    public static final RawAnimation SPRING_ATTACK = RawAnimation.begin().thenPlay("boxing.spring");

    public static <T extends GeoAnimatable> AnimationController<T> genericBoxingAnimation(T animatable) {
        return new AnimationController<T>(animatable, "BoxingGloveAnim", 0, state -> state.setAndContinue(IDLE));
    }
}
