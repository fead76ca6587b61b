package bond.thematic.mod;

/**
 * The mod's settings. No setting is read yet.
 */
public class ThematicConfig {
    public static ThematicConfig createAndLoad() {
        return new ThematicConfig();
    }
}
