/*
 * Holds a gun item with a fixed rate of fire and animates it through GeckoLib. The constructor
 * registers each instance for synced animation. A single controller loops idle by default, and can
 * play melee or idle when triggered by name.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * A suit's gun, which gun_melee needs in hand. Its "controller" plays the "melee" and "idle"
 * animations when they are triggered.
 */
public class ItemGun extends ThematicGeoWeapon {
    private static final RawAnimation MELEE = RawAnimation.begin().thenPlay("melee");
    private final int rateOfFire;

    public ItemGun(String id, class_1792.class_1793 settings, int rateOfFire) {
        super(id, settings);
        this.rateOfFire = rateOfFire;
        // Registering here lets animations triggered by the names below play across clients; it
        // runs once per gun instance.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public int getRateOfFire() {
        return rateOfFire;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 swaps animations instantly; "melee" and "idle" are the exact
        // keys a trigger call must pass.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(DefaultAnimations.IDLE))
                .triggerableAnim("melee", MELEE).triggerableAnim("idle", DefaultAnimations.IDLE));
    }
}
