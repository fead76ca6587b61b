/*
 * Defines an animated weapon item whose single GeckoLib controller loops the idle clip every frame
 * until the hurricane clip is triggered by name.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.item.ThematicGeoWeapon;

import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * A suit's bow, which hurricane_bow needs in hand; its "bow_controller" idles until the hurricane
 * shot is triggered.
 */
public class ThematicBowItem extends ThematicGeoWeapon {
    public ThematicBowItem(String id, class_1792.class_1793 settings) {
        super(id, settings);
        // Must run once per instance before any triggerAnim call, or a server-side trigger of
        // "hurricane" would not reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Zero transition ticks makes the switch between idle and hurricane immediate, with no
        // blending.
        controllers.add(new AnimationController<>(this, "bow_controller", 0, state -> state.setAndContinue(WeaponAnimations.IDLE))
                .triggerableAnim("hurricane", WeaponAnimations.HURRICANE));
    }
}
