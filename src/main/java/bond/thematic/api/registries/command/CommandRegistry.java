package bond.thematic.api.registries.command;

/**
 * The mod's commands: it registers none.
 */
public class CommandRegistry {
    /**
     * Registers nothing. It can still be called like the other registries' init.
     */
    public static void init() {
    }
}
