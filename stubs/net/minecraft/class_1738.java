package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ArmorItem: only what this mod calls. */
public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_1738.class_8051 type;

    public class_1738(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(durability(material, type, settings));
        this.material = material;
        this.type = type;
    }

    // As in Minecraft, durability comes from the material unless the settings already give one.
    private static class_1792.class_1793 durability(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        return settings.maxDamage == 0 && material.method_48402(type) > 0 ? settings.method_7895(material.method_48402(type)) : settings;
    }

    /** The armor piece an item is: which slot it is worn in. */
    public enum class_8051 {
        field_41935;  // CHESTPLATE
    }
}
