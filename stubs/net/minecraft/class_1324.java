package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityAttributeInstance: only what this mod calls. */
// An entity's value of one attribute (no modifiers here).
public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double method_6201() { return baseValue; }  // getBaseValue

    public void method_6192(double baseValue) { this.baseValue = baseValue; }  // setBaseValue

    /** getValue: the base value within the attribute's bounds. */
    public double method_6194() { return attribute.method_6165(baseValue); }
}
