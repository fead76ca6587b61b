package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * A weapon that is also worn when not in hand.
 */
public class ThematicWeaponEquippable extends ThematicWeapon {
    public ThematicWeaponEquippable(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }
}
