package bond.thematic.api.registries.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Collects the collections' weapons and shields and registers them as items in init.
 */
public class WeaponRegistry {
    private static final List<ThematicWeapon> weapons = new ArrayList<>();

    public static ThematicWeapon registerWeapon(ThematicWeapon weapon) {
        weapons.add(weapon);
        return weapon;
    }

    public static ThematicShield registerShield(ThematicShield shield) {
        weapons.add(shield);
        return shield;
    }

    public static void init() {
        for (ThematicWeapon weapon : weapons) {
            class_2378.method_10230(class_7923.field_41178, weapon.getIdentifier(), weapon);
        }
    }
}
