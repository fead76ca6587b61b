/*
 * Defines a held parry animation and a controller named BuzzerParry. The controller plays the
 * parry on each evaluation in which AbilityBuzzerParry reports buzzer_parry held down for the
 * player, and the default idle otherwise.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.abilities.press.utility.parry.AbilityBuzzerParry;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class ParryAnimations {
    /**
     * thenPlayAndHold keeps the final parry frame shown for as long as the predicate keeps
     * selecting it, instead of looping.
     */
    public static final RawAnimation PARRY = RawAnimation.begin().thenPlayAndHold("joker.parry");

    public static <T extends GeoAnimatable> AnimationController<T> genericParryController(T animatable) {
        return new AnimationController<T>(animatable, "BuzzerParry", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if(entity instanceof class_1657 player) {
                if(AbilityBuzzerParry.isHeldDown(player, "buzzer_parry")) {
                    return state.setAndContinue(PARRY);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
