package bond.thematic.api.abilities.corp;

import net.minecraft.class_2390;
import net.minecraft.class_2394;

import org.joml.Vector3f;

/**
 * A lantern corps: the prefix of its textures and the coloured dust its powers are drawn with.
 */
public enum CorpsType {
    YELLOW(new Vector3f(1.0F, 0.85F, 0.1F));

    private final class_2390 particle;

    CorpsType(Vector3f color) {
        // One dust particle of scale 1.0 per constant, built once and shared by every use.
        this.particle = new class_2390(color, 1.0F);
    }

    /** The texture prefix, e.g. "yellow" for textures/armor/yellow_beam.png. */
    public String getPrefix() {
        // Renaming a constant changes its texture prefix.
        return name().toLowerCase();
    }

    public class_2394 getParticleType() {
        return particle;
    }
}
