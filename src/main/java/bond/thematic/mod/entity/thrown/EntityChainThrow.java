package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/**
 * The chain of get_over_here. It flies straight, hooks the first living entity it hits and pulls
 * it toward the thrower, a tenth of the way each tick as a fishing rod reels in, until it is within
 * 2 blocks. When its ticks run out (5 seconds, or setAge(0)) it lets go and is gone.
 */
public class EntityChainThrow extends ThematicThrowableEntity {
    /**
     * 100 ticks is 5 seconds.
     */
    private int age = 100;
    private class_1297 hooked;

    public EntityChainThrow(class_1299<? extends EntityChainThrow> type, class_1937 world) {
        super(type, world);
        // With no gravity, the chain flies straight along its throw.
        method_5875(true);
    }

    public EntityChainThrow(class_1309 owner) {
        this(EntityRegistry.CHAIN_THROW, owner.method_37908());
        method_7432(owner);
    }

    /** Sets the ticks the chain has left; at 0 it lets go. */
    public void setAge(int age) {
        // The count drops before it is tested, so setAge(0) lets go on the next tick.
        this.age = age;
    }

    @Override
    public void method_5773() {
        class_1297 owner = method_24921();
        // Running out of ticks, losing the owner, or a dead hooked entity all end the chain.
        if (age-- <= 0 || owner == null || hooked != null && !hooked.method_5805()) {
            // Zeroing the velocity keeps the released entity from flying on.
            if (hooked != null) hooked.method_18799(class_243.field_1353);
            method_31472();
            return;
        }
        if (hooked == null) {
            // Until it hooks something, the chain flies as a plain throwable.
            super.method_5773();
            return;
        }
        field_6012++;
        class_243 toOwner = owner.method_19538().method_1020(hooked.method_19538());
        // At 20 blocks the pull is 2 blocks per tick, shrinking as it closes. Within 2 blocks the
        // entity stops.
        hooked.method_18799(toOwner.method_1033() > 2 ? toOwner.method_1021(0.1) : class_243.field_1353);
        // The chain rides along with the hooked entity.
        method_33574(hooked.method_19538());
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // A non-living hit is ignored, and the chain keeps flying.
        if (!(hit.method_17782() instanceof class_1309)) return;
        hooked = hit.method_17782();
        // A hook stops the chain's own flight.
        method_18799(class_243.field_1353);
    }
}
