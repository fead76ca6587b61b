package bond.thematic.api.registries.data.cape.simulation;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

/**
 * A player's cape swing, stepped by the cape layer each time it draws the cape. It is never saved
 * and starts afresh on respawn.
 */
public class SimulationComponent implements Component {
    private final class_1309 entity;
    /** How far the cape swings back, in degrees. */
    private float swing;

    public SimulationComponent(class_1309 entity) {
        this.entity = entity;
    }

    /**
     * One step of the cape's motion: it swings back as the wearer moves (as far as Minecraft's own
     * cape, 6 to 81 degrees) and eases halfway there each step.
     */
    public float simulate() {
        // The velocity's length is times 100, capped at 150, then halved, plus 6. At rest this
        // gives 6 degrees; at 1.5 or more it gives 81.
        float target = 6.0F + (float) Math.min(entity.method_18798().method_37267() * 100.0, 150.0) / 2.0F;
        // Moves halfway to the target each step: from 6 toward 81 the swing goes to 43.5, then to
        // 62.25.
        swing += (target - swing) * 0.5F;
        return swing;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
