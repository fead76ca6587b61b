package bond.thematic.api.registries.item.construct;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * A thrown construct (spear, trident): a projectile that is drawn with its item's model.
 */
public abstract class EntityConstructThrowable extends class_1665 implements GeoEntity {
    /**
     * Each subclass passes its own entity type.
     */
    protected EntityConstructThrowable(class_1299<? extends EntityConstructThrowable> type, class_1937 world) {
        super(type, world);
    }
}
