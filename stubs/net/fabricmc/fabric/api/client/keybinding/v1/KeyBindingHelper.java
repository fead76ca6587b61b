/** Stand-in for Fabric API's KeyBindingHelper: only what this mod calls. */
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds mod key bindings to the client's list of keys.
 */
public final class KeyBindingHelper {
    /** Every binding registered, in order; the client reads it as its mod keys. */
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /** Adds the binding and returns it; two bindings with one translation key are refused. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : KEY_BINDINGS) {
            if (existing.method_1431().equals(keyBinding.method_1431())) {
                throw new IllegalArgumentException("Attempted to register two key bindings with equal ID: " + keyBinding.method_1431());
            }
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    /** The key the binding is currently bound to. */
    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.field_1655;
    }
}
