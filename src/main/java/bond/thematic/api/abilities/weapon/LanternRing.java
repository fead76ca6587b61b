package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicWeapon;

import net.minecraft.class_1792;

/**
 * A lantern ring. Its durability is its power: each construct taken from the construct menu
 * damages the ring by the construct's cost.
 */
public class LanternRing extends ThematicWeapon {
    public LanternRing(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }
}
