/*
 * A trident weapon item whose only behaviour beyond its base class is the animation controller it
 * registers.
 */
package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.item.ThematicGeoWeapon;

import net.minecraft.class_1792;

import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * Aquaman's trident, which trident_rush needs in hand; animated by the generic trident controller.
 */
public class AquamanTrident extends ThematicGeoWeapon {
    public AquamanTrident(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller is built for this item by the shared generic trident factory.
        controllers.add(WeaponAnimations.genericTridentController(this));
    }
}
