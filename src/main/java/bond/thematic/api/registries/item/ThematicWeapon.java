/*
 * A plain item that remembers its path id and builds a new thematic-namespace identifier on each
 * call; for example, id "gun" gives thematic:gun.
 */
package bond.thematic.api.registries.item;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * A collection's weapon item, registered by WeaponRegistry as thematic:&lt;id&gt;.
 */
public class ThematicWeapon extends class_1792 {
    private final String id;

    public ThematicWeapon(String id, class_1792.class_1793 settings) {
        super(settings);
        this.id = id;
    }

    public class_2960 getIdentifier() {
        return new class_2960("thematic", id);
    }
}
