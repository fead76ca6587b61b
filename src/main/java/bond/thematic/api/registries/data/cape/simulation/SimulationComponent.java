package bond.thematic.api.registries.data.cape.simulation;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

/**
 * Per-entity cape simulation state. It is rebuilt on the client each time and never saved.
 */
public class SimulationComponent implements Component {
    private final class_1309 entity;

    public SimulationComponent(class_1309 entity) {
        this.entity = entity;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
