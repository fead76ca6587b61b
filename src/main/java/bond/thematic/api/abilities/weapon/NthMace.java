package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.armors.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.item.ThematicGeoWeapon;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

/**
 * The Nth metal mace that mace_twirl and mace_overcharge need in hand; its "Mace" controller plays
 * the twirl when triggered.
 */
public class NthMace extends ThematicGeoWeapon {
    public NthMace(String id, class_1792.class_1793 settings) {
        super(id, settings);
        // Registered as a synced animatable so the server can trigger the twirl for clients to
        // play.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /** Used as a trident is: held until released, so mace_overcharge finds it as the item in use. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts using the item on every right click, with no condition.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public int method_7881(class_1799 stack) {
        // 72000 ticks, as for a bow or trident: long enough that release, not time, ends the use.
        return 72000;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(WeaponAnimations.maceController(this));
    }
}
