package net.minecraft;

/** Stand-in for Minecraft 1.20.1's EntityAttribute: only what this mod calls. */
// A named attribute with a default value and bounds.
public class class_1320 {
    private final String translationKey;
    private final double defaultValue;
    private final double min;
    private final double max;

    /**
     * Bounds go unchecked here; vanilla throws when min exceeds max or the default lies outside
     * them.
     */
    public class_1320(String translationKey, double defaultValue, double min, double max) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    /** getDefaultValue. */
    public double method_6188() { return defaultValue; }

    /** clamp: the value within the attribute's bounds. */
    public double method_6165(double value) { return Math.max(min, Math.min(max, value)); }
}
