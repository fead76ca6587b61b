package bond.thematic.api.registries.data.cape;

import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;

import net.minecraft.class_2960;

/**
 * A suit's cape: its cloth settings, its texture and shiny texture, and the simulation that moves it.
 */
public class Cape {
    private final int segments;
    private final float length;
    private final float width;
    private final float stiffness;
    private final class_2960 texture;
    private final class_2960 shinyTexture;
    private final CapeSimulation simulation;

    public Cape(int segments, float length, float width, float stiffness, class_2960 texture, class_2960 shinyTexture, CapeSimulation simulation) {
        this.segments = segments;
        this.length = length;
        this.width = width;
        this.stiffness = stiffness;
        this.texture = texture;
        this.shinyTexture = shinyTexture;
        this.simulation = simulation;
    }

    public int getSegments() { return segments; }

    public float getLength() { return length; }

    public float getWidth() { return width; }

    public float getStiffness() { return stiffness; }

    public class_2960 getTexture() { return texture; }

    public class_2960 getShinyTexture() { return shinyTexture; }

    public CapeSimulation getSimulation() { return simulation; }
}
