package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's RegistryEntry: only what this mod calls. */
public interface class_6880<T> {
    T comp_349();  // value

    Optional<class_5321<T>> method_40230();  // getKey

    /** of: an entry not tied to a registry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6883<>(null, value);
    }

    /** Stand-in for RegistryEntry.Reference: a value with its registry key (null key for a direct entry). */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }

        @Override
        public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
    }
}
