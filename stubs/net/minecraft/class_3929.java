package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's HandledScreens: only what this mod calls. */
// The screen made for each menu type.
public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> field_17410 = new HashMap<>();  // PROVIDERS

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {  // register
        field_17410.put(type, provider);
    }

    /**
     * open: what the client does with the server's open-screen packet: the menu of that type under the server's sync
     * id becomes the client player's, and its screen is shown. A type with no screen opens nothing.
     */
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
        @SuppressWarnings("unchecked")
        class_3930<T, ?> provider = (class_3930<T, ?>) field_17410.get(type);
        // Minecraft logs a warning for a type with no screen; this stub returns without one.
        if (provider == null) return;
        T handler = type.method_17766(id, client.field_1724.method_31548());
        class_465<T> screen = provider.method_17545(handler, client.field_1724.method_31548(), title);
        client.field_1724.field_7512 = handler;
        client.method_1507(screen);
    }

    /** Provider: makes the screen for an opened menu. */
    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U method_17545(T handler, class_1661 inventory, class_2561 title);  // create
    }
}
