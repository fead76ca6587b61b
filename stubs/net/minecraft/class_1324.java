package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's EntityAttributeInstance: only what this mod calls. */
// An entity's value of one attribute: a base value and the modifiers (by id) that its equipment puts on.
public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    /**
     * A modifier whose id is already on is ignored here; vanilla's addModifier throws for that.
     */
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double method_6201() { return baseValue; }  // getBaseValue

    public void method_6192(double baseValue) { this.baseValue = baseValue; }  // setBaseValue

    /** Puts the modifier on, unless one of its id is on already. */
    void add(class_1322 modifier) { modifiers.putIfAbsent(modifier.method_6189(), modifier); }

    /** Takes the modifier of that id off. */
    void remove(class_1322 modifier) { modifiers.remove(modifier.method_6189()); }

    /**
     * getValue: the base plus the additions; then the multiply-base modifiers each add their share of that, the
     * multiply-total ones each multiply the result by one plus their value; within the attribute's bounds.
     */
    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) base += m.method_6186();
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) value += base * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) value *= 1.0 + m.method_6186();
        return attribute.method_6165(value);
    }
}
