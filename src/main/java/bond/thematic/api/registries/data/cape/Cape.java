package bond.thematic.api.registries.data.cape;

import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

/**
 * A suit's cape: its texture and shiny texture. The suits also pass cloth settings (segments,
 * length, width, stiffness) and a simulation, which nothing reads: the cape layer swings the cape
 * by the wearer's SimulationComponent.
 */
public class Cape {
    private final class_2960 texture;
    private final class_2960 shinyTexture;

    /**
     * Only the two textures are kept. Segments, length, width, stiffness and simulation are
     * accepted and dropped, so changing them has no effect.
     */
    public Cape(int segments, float length, float width, float stiffness, class_2960 texture, class_2960 shinyTexture, CapeSimulation simulation) {
        this.texture = texture;
        this.shinyTexture = shinyTexture;
    }

    public class_2960 getTexture() {
        return texture;
    }

    public class_2960 getShinyTexture() {
        return shinyTexture;
    }
}
