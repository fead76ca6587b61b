/*
 * Defines a short-lived entity that hits nearby living entities once on the server and then
 * removes itself after 20 ticks. Damage comes from the owner's tentacle_throw ability value, and
 * each hit is credited to that owner. The "throw" animation is declared as triggerable on
 * tentacle_controller and plays only when triggered by name.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A tentacle that rises where its owner looked: on its first tick it strikes the living entities
 * it touches (other than its owner) for the tentacle_throw damage, and after a second it is gone.
 * Its "throw" animation is triggered on the "tentacle_controller".
 */
public class EntityTentacle extends class_1297 implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Only the owner constructor sets this, and it is not saved. A tentacle built from the type
     * alone has no owner and strikes nothing.
     */
    private class_1657 owner;

    public EntityTentacle(class_1299<? extends EntityTentacle> type, class_1937 world) {
        super(type, world);
    }

    /** Stands at its owner until moved. */
    public EntityTentacle(class_1937 world, class_1657 owner) {
        this(EntityRegistry.TENTACLE, world);
        this.owner = owner;
        method_33574(owner.method_19538());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The client does not strike or remove the tentacle; the server does both.
        if (method_37908().field_9236) return;
        // The tick count reaches 1 only once, so the strike happens a single time. With no owner
        // it never happens.
        if (field_6012 == 1 && owner != null) {
            // If the damage is zero or less, the scan still runs but no entity is hurt.
            float damage = (float) ThematicThrowableEntity.abilityDamage(owner, "tentacle_throw");
            // Targets are found in the hitbox grown by one block on every side. The owner, dead
            // entities and those the owner may not hit are left out.
            for (class_1309 target : method_37908().method_8390(class_1309.class, method_5829().method_1014(1),
                    entity -> entity != owner && entity.method_5805() && entity.thematic$canHit(owner))) {
                if (damage > 0) target.method_5643(method_48923().method_48802(owner), damage);
            }
        }
        // 20 ticks makes one second of life.
        if (field_6012 >= 20) method_31472();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller's predicate always continues, and its transition time is 0 ticks.
        controllers.add(new AnimationController<>(this, "tentacle_controller", 0, state -> PlayState.CONTINUE)
                .triggerableAnim("throw", RawAnimation.begin().thenPlay("throw")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
