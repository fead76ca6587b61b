package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * A beam shot by an ability: it flies by its velocity, damages the first entity in its path and
 * applies its effects there, stops at a block, and is gone after its lifetime. The breaths and sprays
 * are beams with their own trail particle, effects and lifetime.
 */
public class EntityBeam extends class_1676 {
    /**
     * The damage is handed to AbilityEffect.hit on an entity hit. A block hit does not use it.
     */
    private float damage;
    /**
     * This stays empty for a beam built by the world, so it applies no effects.
     */
    private List<AbilityEffect> effects = List.of();
    /** Left behind each tick; null for none. */
    protected class_2394 particle;
    /**
     * The lifetime is counted in ticks. Two ticks is the default; the trail beams set 10, which is
     * half a second.
     */
    protected int lifetime = 2;

    /**
     * This is used when the world spawns or loads the beam. It has no owner, damage or effects.
     */
    public EntityBeam(class_1299<? extends EntityBeam> type, class_1937 world) {
        super(type, world);
    }

    public EntityBeam(class_1937 world, class_1309 owner, float damage, List<AbilityEffect> effects) {
        this(EntityRegistry.BEAM, world, owner, damage, effects);
    }

    /**
     * This sets no position and no velocity; the beam moves only by the velocity it is later
     * given.
     */
    protected EntityBeam(class_1299<? extends EntityBeam> type, class_1937 world, class_1309 owner, float damage, List<AbilityEffect> effects) {
        super(type, world);
        method_7432(owner);
        this.damage = damage;
        this.effects = effects;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Hits, movement, trails and expiry run only on the server.
        if (!(method_37908() instanceof class_3218 world)) return;

        // The collision check runs before the move, so anything already in the path of this tick's
        // motion is struck first.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        // A hit removes the beam, so it neither moves nor leaves a trail afterwards.
        if (method_31481()) return;
        // The beam moves by its velocity by hand, one step per tick.
        method_33574(method_19538().method_1019(method_18798()));
        if (particle != null) {
            // This spawns one particle a tick with a 0.1 spread and no speed.
            world.method_14199(particle, method_23317(), method_23318(), method_23321(), 1, 0.1, 0.1, 0.1, 0);
        }
        // With lifetime 10, the beam is gone once its age reaches 10.
        if (field_6012 >= lifetime) method_31472();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // One entity takes the damage and the effects, then the beam ends. It never pierces.
        AbilityEffect.hit(this, hit.method_17782(), damage, effects);
        method_31472();
    }

    @Override
    protected void method_24920(class_3965 hit) {
        // A block hit applies the effects to the block hit, with no damage.
        for (AbilityEffect effect : effects) {
            effect.effect(hit, this);
        }
        method_31472();
    }
}
