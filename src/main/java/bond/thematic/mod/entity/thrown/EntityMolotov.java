package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A thrown molotov: it bursts as a grenade does, setting those in reach on fire for 8 seconds, as
 * standing in fire does.
 */
public class EntityMolotov extends EntityGrenade {
    public EntityMolotov(class_1299<? extends EntityMolotov> type, class_1937 world) {
        super(type, world);
    }

    public EntityMolotov(class_1937 world, class_1657 owner) {
        super(EntityRegistry.MOLOTOV, world, owner, "molotov");
    }

    @Override
    protected void burst(class_1309 target) {
        // The count is in seconds.
        target.method_5639(8);
    }
}
