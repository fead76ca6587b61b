/** Stand-in for Cardinal Components API v5's ComponentKey: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.internal.CardinalComponents;

import java.util.NoSuchElementException;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    /** The provider's component, created by its factory on first use. */
    public C get(Object provider) {
        C component = getNullable(provider);
        if (component == null) throw new NoSuchElementException(provider + " does not provide " + id);
        return component;
    }

    /** Null when no factory for this key applies to the provider. */
    @Nullable
    public C getNullable(Object provider) {
        return CardinalComponents.getOrCreate(this, provider);
    }

    /** Hands the provider's component to its client-side twin. */
    public void sync(Object provider) {
        CardinalComponents.sync(this, provider);
    }

    @Override
    public String toString() {
        return "ComponentKey[" + id + "]";
    }
}
