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

    /** Provider: makes the screen for an opened menu. */
    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U method_17545(T handler, class_1661 inventory, class_2561 title);  // create
    }
}
