package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft 1.20.1's EnumProperty: only what this mod calls. */
// Values are named by their string id.
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    /** of: a property over every constant of the enum. */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override
    public Collection<T> method_11898() { return values; }  // getValues

    @Override
    public Optional<T> method_11900(String name) {  // parse
        return values.stream().filter(v -> v.method_15434().equals(name)).findFirst();
    }

    @Override
    public String method_11901(T value) { return value.method_15434(); }  // name
}
