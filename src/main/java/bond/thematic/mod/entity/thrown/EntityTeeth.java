package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Thrown chattering teeth: they bite what they hit for the chattering_teeth damage and are gone.
 */
public class EntityTeeth extends ThematicThrowableEntity {
    /**
     * Built from the registered type alone, with no owner or damage name passed; the entity type
     * uses this form.
     */
    public EntityTeeth(class_1299<? extends EntityTeeth> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Thrown by the owner; the chattering_teeth name picks the damage the teeth deal.
     */
    public EntityTeeth(class_1937 world, class_1657 owner) {
        super(EntityRegistry.TEETH, world, owner, "chattering_teeth");
    }
}
