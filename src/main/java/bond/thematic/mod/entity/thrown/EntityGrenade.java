package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_239;

/**
 * A thrown grenade: whatever it hits, it bursts there, and each living entity within 3 blocks
 * other than the thrower (and those it may not hit) takes the grenade damage. The flashbang and the
 * molotov burst the same way with their own effect.
 */
public class EntityGrenade extends ThematicThrowableEntity {
    public EntityGrenade(class_1299<? extends EntityGrenade> type, class_1937 world) {
        super(type, world);
    }

    protected EntityGrenade(class_1299<? extends EntityGrenade> type, class_1937 world, class_1657 owner, String abilityId) {
        super(type, world, owner, abilityId);
    }

    public EntityGrenade(class_1937 world, class_1657 owner) {
        this(EntityRegistry.GRENADE, world, owner, "grenade");
    }

    @Override
    protected void method_7488(class_239 hit) {
        class_1297 owner = method_24921();
        // The burst centres on the hit point, so the reach is measured from there, not from the
        // last tick's spot.
        method_33574(hit.method_17784());
        // The reach is a box grown by 3 blocks on each side, so its corners reach further than 3
        // blocks.
        for (class_1309 target : method_37908().method_8390(class_1309.class, method_5829().method_1014(3),
                entity -> entity != owner && entity.method_5805() && !(owner instanceof class_1309 thrower && !entity.thematic$canHit(thrower)))) {
            burst(target);
        }
        method_31472();
    }

    /** What the burst does to each entity in reach. */
    protected void burst(class_1309 target) {
        // The grenade is the direct source and the thrower is the attacker.
        target.method_5643(method_48923().method_48811(this, method_24921()), damage());
    }
}
