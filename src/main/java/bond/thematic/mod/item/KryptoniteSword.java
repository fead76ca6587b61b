/*
 * Declares a sword item that only forwards its id and item settings to ThematicWeaponEquippable
 * and adds no behaviour of its own.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;

import net.minecraft.class_1792;

public class KryptoniteSword extends ThematicWeaponEquippable {
    public KryptoniteSword(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }
}
