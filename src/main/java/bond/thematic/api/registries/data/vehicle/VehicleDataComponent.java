package bond.thematic.api.registries.data.vehicle;

import bond.thematic.api.registries.entity.vehicle.ThematicVehicleEntity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2487;

/**
 * The component attached to every thematic vehicle. It holds no saved data; the vehicle's ability
 * state lives in its ability data.
 */
public class VehicleDataComponent implements Component {
    private final ThematicVehicleEntity vehicle;

    public VehicleDataComponent(ThematicVehicleEntity vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Both methods are empty. The vehicle's cooldowns and flags are kept through
     * ThematicAbility.data(vehicle) instead.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
