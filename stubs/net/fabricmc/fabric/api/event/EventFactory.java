/** Stand-in for Fabric API's EventFactory: only what the events here and this mod call. */
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

/**
 * Makes events whose invoker is built from the array of listeners.
 */
public final class EventFactory {
    private EventFactory() {
    }

    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>(type, invokerFactory);
    }
}
