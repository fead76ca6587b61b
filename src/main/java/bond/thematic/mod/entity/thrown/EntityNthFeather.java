package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A thrown feather dart: it hurts what it hits by the nth_feather damage and is gone.
 */
public class EntityNthFeather extends ThematicThrowableEntity {
    public EntityNthFeather(class_1299<? extends EntityNthFeather> type, class_1937 world) {
        super(type, world);
    }

    public EntityNthFeather(class_1937 world, class_1657 owner) {
        // "nth_feather" is the ability id whose damage the dart deals.
        super(EntityRegistry.NTH_FEATHER, world, owner, "nth_feather");
    }
}
