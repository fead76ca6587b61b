/*
 * Collects GeckoLib animation constants for charge, use, mace and bow motions, plus two
 * controllers built from them. The mace controller resets itself on every evaluation and plays
 * only when its twirl animation is triggered by name. The trident controller picks an animation
 * from the entity's active flag and animation-state data each time it is evaluated.
 */
package bond.thematic.api.registries.armors.ability.animations;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public final class WeaponAnimations {
    /**
     * Plays the charge animation three times in a row, then ends.
     */
    public static final RawAnimation RUSH = RawAnimation.begin().thenPlayXTimes("attack.charge", 3);
    public static final RawAnimation USE = RawAnimation.begin().thenPlay("item.use");

    public static final RawAnimation MACE_TWIRL = RawAnimation.begin().thenPlay("animation.mace.twirl");
    public static final RawAnimation MACE_IDLE = RawAnimation.begin().thenPlay("animation.mace.idle");
    public static final RawAnimation MACE_THROWING = RawAnimation.begin().thenLoop("animation.mace.throwing");
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlayAndHold("animation.bow.idle");
    public static final RawAnimation PULL = RawAnimation.begin().thenPlayAndHold("animation.bow.stringpull");
    public static final RawAnimation HURRICANE = RawAnimation.begin().thenPlay("animation.bow.hurricane");


    public static <T extends GeoAnimatable> AnimationController<T> maceController(T animatable) {
        // A transition length of 5 blends between animations over five ticks.
        return new AnimationController<T>(animatable, "Mace", 5, state -> {
            // The predicate selects no animation itself. MACE_TWIRL plays only when it is
            // triggered under the name "twirl".
            state.getController().forceAnimationReset();
            return PlayState.CONTINUE;
        }).triggerableAnim("twirl", MACE_TWIRL);
    }

    /**
     * Trace: ACTIVE true plays USE whatever the state value is. ACTIVE false or absent with
     * ANIM_STATE 0 plays RUSH. ACTIVE absent with ANIM_STATE 2, or with no state, resets and
     * stops.
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericTridentController(T animatable) {
        return new AnimationController<T>(animatable, "Attack", 5, state -> {
            // When active, USE takes priority over the animation-state check.
            if (Boolean.TRUE.equals(state.getData(DataTickets.ACTIVE))) {
                return state.setAndContinue(USE);
            } else {
                // Only an animation state of 0 plays RUSH. Any other value, or none, resets the
                // controller and stops it.
                if (Integer.valueOf(0).equals(state.getData(DataTickets.ANIM_STATE))) {
                    return state.setAndContinue(RUSH);
                } else {
                    state.getController().forceAnimationReset();
                    return PlayState.STOP;
                }
            }
        });
    }
}
