package bond.thematic.mod;

/**
 * The mod's settings: it has none.
 */
public class ThematicConfig {
    public static ThematicConfig createAndLoad() {
        // Each call returns a new config. Nothing is read or stored.
        return new ThematicConfig();
    }
}
