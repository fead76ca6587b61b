/*
 * Defines a String-typed property. The collection it reports is always empty, the per-value method
 * returns the property's own name whatever value is passed, and the lookup by name always gives
 * Optional.empty. name(Boolean) gives the boolean's text, and of is the only public way to build
 * one.
 */
package bond.thematic.api.registries.state;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_2769;

public class StringProperty extends class_2769<String> {

    private final ImmutableSet<String> values = ImmutableSet.of();
    private final String name;

    protected StringProperty(String name) {
        super(name, String.class);
        this.name = name;
    }

    public static StringProperty of(String name) {
        return new StringProperty(name);
    }

    @Override
    public Collection<String> method_11898() {
        return values;
    }

    @Override
    public String method_11901(String value) {
        return name;
    }

    @Override
    public Optional<String> method_11900(String name) {
        return Optional.empty();
    }

    public String name(Boolean value) {
        return value.toString();
    }
}
