/*
 * Defines a looping climbing animation and a controller that plays it while the player's climbing
 * data holds class_2481.field_21027 under "climbing". Any other value, a missing entry or a
 * non-player entity gets GeckoLib's default idle.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.abilities.passive.AbilityClimbing;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2481;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class ClawingAnimations {
    public static final RawAnimation CLIMBING = RawAnimation.begin().thenLoop("climbing");
    public static <T extends GeoAnimatable> AnimationController<T> climbingAnimation(T animatable) {
        return new AnimationController<T>(animatable, "AbilityController", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if(entity instanceof class_1657 player) {
                // The null check runs first, so a missing entry falls through to idle instead of
                // throwing on equals.
                if(AbilityClimbing.data(player).get("climbing") != null && AbilityClimbing.data(player).get("climbing").equals(class_2481.field_21027)) {
                    return state.setAndContinue(CLIMBING);
                }
            }

            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
