/*
 * Supplies GeckoLib animations and a controller that shows a block pose while a player has
 * royal_protection or bracelet_reflect active. At all other times it falls back to GeckoLib's
 * default idle. The predicate re-checks ability state on each evaluation, so the pose follows the
 * abilities without any explicit trigger.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.abilities.press.utility.parry.AbilityBraceletReflect;
import bond.thematic.api.abilities.ultimate.AbilityRoyalProtection;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public final class BashAndBlockAnimations {
    /**
     * Holds its last frame. The controller below uses DefaultAnimations.IDLE, not this constant.
     */
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlayAndHold("idle");
    public static final RawAnimation BLOCK = RawAnimation.begin().thenPlay("wonderwoman.block");

    public static <T extends GeoAnimatable> AnimationController<T> genericBlockController(T animatable) {
        // A transition length of 0 switches between block and idle immediately.
        return new AnimationController<T>(animatable, "BashAndBlock", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            // A non-player entity, or missing entity data, always gets idle.
            if (entity instanceof class_1657 player) {
                if(AbilityRoyalProtection.isActive(player, "royal_protection") || AbilityBraceletReflect.isActive(player, "bracelet_reflect")) {
                    return state.setAndContinue(BLOCK);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
