package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A thrown knife: it hurts what it hits by the throwing_knife damage and is gone.
 */
public class EntityThrowingKnife extends ThematicThrowableEntity {
    /**
     * Built from the registered type alone, with no owner or damage name passed; the entity type
     * uses this form.
     */
    public EntityThrowingKnife(class_1299<? extends EntityThrowingKnife> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Thrown by the owner; the throwing_knife name picks the damage the knife deals.
     */
    public EntityThrowingKnife(class_1937 world, class_1657 owner) {
        super(EntityRegistry.THROWING_KNIFE, world, owner, "throwing_knife");
    }
}
