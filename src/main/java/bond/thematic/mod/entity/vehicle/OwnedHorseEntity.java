/*
 * A horse-derived entity of the OWNED_HORSE_ENTITY type that discards itself on any tick where its
 * method_5685 list is empty, plus a static builder for its attribute defaults.
 */
package bond.thematic.mod.entity.vehicle;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1308;
import net.minecraft.class_1498;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class OwnedHorseEntity extends class_1498 {
    public OwnedHorseEntity(class_1937 world) {
        super(ThematicEntities.OWNED_HORSE_ENTITY, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Remove the horse once nobody is riding it
        if (this.method_5685().isEmpty())
            this.method_31472();
    }

    /**
     * Returns true unconditionally, whatever the entity's state.
     */
    public boolean method_6727() {
        return true;
    }

    /**
     * Starts from class_1308's default attribute builder and overrides three base values: 1.0,
     * 100.0 and 0.3375.
     */
    public static class_5132.class_5133 createHorseAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23728, 1.0)
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.3375);
    }

    /**
     * Hands back the parent's method_27077 result, widened to Object.
     */
    public Object method_47827() {
        return super.method_27077();
    }
}
