package bond.thematic.api.registries.command;

/**
 * The mod's commands. None is part of this source tree.
 */
public class CommandRegistry {
    public static void init() {
    }
}
