package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;
import bond.thematic.api.registries.entity.vehicle.VehicleConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

/**
 * The tank: a thematic vehicle with its own config, which also sets its default attributes.
 */
public class EntityTank extends ThematicVehicleEntity {
    /**
     * Built once from the defaults and shared by every tank this class creates.
     */
    public static final VehicleConfig CONFIG = VehicleConfig.defaults();

    public EntityTank(class_1299<? extends EntityTank> type, class_1937 world) {
        super(type, world, CONFIG);
    }
}
