package bond.thematic.api.event;

/**
 * The mod's server-side event handlers. None is part of this source tree yet.
 */
public class ServerHandler {
    public static void init() {
    }
}
