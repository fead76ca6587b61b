package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * A collection's shield, registered through WeaponRegistry.registerShield.
 */
public class ThematicShield extends ThematicWeapon {
    /**
     * Adds nothing to ThematicWeapon; only the type differs.
     */
    public ThematicShield(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }
}
