/*
 * Provides a controller that plays WeaponAnimations.RUSH while the player's from_the_deep ability
 * is active, and GeckoLib's default idle otherwise. It reuses the charge animation defined in
 * WeaponAnimations instead of declaring its own.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.abilities.ultimate.AbilityFromTheDeep;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

public final class TridentAnimation {
    /**
     * Distinct from WeaponAnimations.genericTridentController. That controller has the same name
     * but chooses by active and animation-state data, not by ability state.
     */
    public static <T extends GeoAnimatable> AnimationController<T> genericTridentController(T animatable) {
        return new AnimationController<T>(animatable, "charge_controller", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if(entity instanceof class_1657 player) {
                if(AbilityFromTheDeep.isActive(player, "from_the_deep")) {
                    return state.setAndContinue(WeaponAnimations.RUSH);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
}
