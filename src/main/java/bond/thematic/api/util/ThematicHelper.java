package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Lookups of the suit an entity wears: suits are worn in the chest slot.
 */
public class ThematicHelper {
    public static class_1799 getArmorStack(class_1309 entity) {
        return entity == null ? null : entity.method_6118(class_1304.field_6174);
    }

    public static ThematicArmor getArmor(class_1309 entity) {
        return getArmor(getArmorStack(entity));
    }

    public static ThematicArmor getArmor(class_1799 stack) {
        return stack != null && stack.method_7909() instanceof ThematicArmor armor ? armor : null;
    }

    /** The worn suit's first ability of the given class, or null. */
    public static ThematicAbility getInstanceOf(class_1309 entity, Class<?> type) {
        ThematicArmor armor = getArmor(entity);
        if (armor == null) return null;
        for (ThematicAbility ability : armor.getAbilities()) {
            if (type.isInstance(ability)) return ability;
        }
        return null;
    }
}
