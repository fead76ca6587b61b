package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's ArmorItem: only what this mod calls. */
public class class_1738 extends class_1792 {
    private static final UUID ARMOR_ID = UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E");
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

    /** getAttributeModifiers: worn in its slot, the material's protection and toughness (and knockback resistance, if any). */
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot != class_1304.field_6174) return super.method_7844(slot);
        ImmutableMultimap.Builder<class_1320, class_1322> modifiers = ImmutableMultimap.builder();
        modifiers.put(class_5134.field_23724, new class_1322(ARMOR_ID, "Armor modifier", material.method_48403(type), class_1322.class_1323.field_6328));
        modifiers.put(class_5134.field_23725, new class_1322(ARMOR_ID, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328));
        if (material.method_24355() > 0) modifiers.put(class_5134.field_23718, new class_1322(ARMOR_ID, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
        return modifiers.build();
    }

    /** The armor piece an item is: which slot it is worn in. */
    public enum class_8051 {
        field_41935;  // CHESTPLATE
    }
}
