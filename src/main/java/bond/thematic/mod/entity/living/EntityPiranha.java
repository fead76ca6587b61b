package bond.thematic.mod.entity.living;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

/**
 * A piranha summoned for its owner (see AbilityAquaticArmy): it swims to its target and bites it
 * with its attack damage, in its owner's name.
 */
public class EntityPiranha extends class_1308 {
    private class_1657 owner;

    public EntityPiranha(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    /**
     * This must be set before the piranha acts; with no owner it never moves or bites.
     */
    public void setOwner(class_1657 owner) {
        this.owner = owner;
    }

    public class_1657 getOwner() {
        return owner;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1309 target = method_5968();
        // Only the server steers and bites. With no target or no owner, nothing happens.
        if (method_37908().field_9236 || target == null || owner == null) return;
        // A dead target, or its own owner, is dropped so that it is never chased.
        if (!target.method_5805() || target == owner) {
            method_5980(null);
        } else if (method_5858(target) > 1.5) {
            method_5942().method_6335(target, 1.0);
        } else {
            // In reach, it bites on every server tick. The damage is credited to the owner.
            target.method_5643(method_48923().method_48802(owner), (float) method_26825(class_5134.field_23721));
        }
    }
}
