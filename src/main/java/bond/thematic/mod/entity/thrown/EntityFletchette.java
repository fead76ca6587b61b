package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A thrown dart: it hurts what it hits by the fletchette damage and is gone.
 */
public class EntityFletchette extends ThematicThrowableEntity {
    public EntityFletchette(class_1299<? extends EntityFletchette> type, class_1937 world) {
        super(type, world);
    }

    public EntityFletchette(class_1937 world, class_1657 owner) {
        // "fletchette" is the ability id whose damage the dart deals.
        super(EntityRegistry.FLETCHETTE, world, owner, "fletchette");
    }
}
