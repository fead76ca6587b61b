/*
 * On the server, each tick drops one particle at the projectile, looks for an entity in its path,
 * passes any entity hit to AbilityEffect.hit with its damage and effects, and then moves it by its
 * velocity. Block hits are ignored, and nothing here removes it on a hit, so it can strike several
 * entities until its lifetime ends.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

/**
 * A short-lived projectile that leaves a trail of its particle, passes through what it hits and
 * damages it and applies its effects, and is gone after its lifetime.
 */
public class ProjectileParticleEntity extends class_1676 {
    private class_2394 particle;
    /**
     * The x, y and z offset range of the single particle spawned each tick.
     */
    private float spread;
    private float damage;
    /**
     * The age at which it is discarded. The registry constructor keeps 20, and a lifetime of zero
     * or less ends it on its first server tick.
     */
    private int lifetime = 20;
    private List<AbilityEffect> effects = new ArrayList<>();

    /**
     * Used for registration and loading. Here particle stays null, so there is no trail, and
     * damage is 0.
     */
    public ProjectileParticleEntity(class_1299<? extends ProjectileParticleEntity> type, class_1937 world) {
        super(type, world);
    }

    public ProjectileParticleEntity(class_1937 world, class_1309 owner, class_2394 particle, float spread, float damage, int lifetime, ArrayList<AbilityEffect> effects) {
        this(EntityRegistry.PROJECTILE_PARTICLE, world);
        method_7432(owner);
        this.particle = particle;
        this.spread = spread;
        this.damage = damage;
        this.lifetime = lifetime;
        this.effects = effects;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only on the server.
        if (!(method_37908() instanceof class_3218 world)) return;

        if (particle != null) {
            world.method_14199(particle, method_23317(), method_23318(), method_23321(), 1, spread, spread, spread, 0);
        }
        // The hit test runs before the move, so it checks from the current position.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit instanceof class_3966 entityHit) method_7454(entityHit);
        // The position is set directly to position plus velocity, so the move itself does no block
        // collision.
        method_33574(method_19538().method_1019(method_18798()));
        if (field_6012 >= lifetime) method_31472();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        AbilityEffect.hit(this, hit.method_17782(), damage, effects);
    }
}
