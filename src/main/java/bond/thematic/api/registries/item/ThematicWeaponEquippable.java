package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * A weapon of the equippable kind. It is held in the hand, as a plain ThematicWeapon is.
 */
public class ThematicWeaponEquippable extends ThematicWeapon {
    /**
     * Behaves as a ThematicWeapon; only the type differs.
     */
    public ThematicWeaponEquippable(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }
}
