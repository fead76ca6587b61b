/*
 * Collects weapons, shields and gadgets in static lists as they are declared, then adds every one
 * to the item registry in a single pass when init runs, gadgets first. Shields go into the weapon
 * list. Anything registered after init has run is not picked up by that call.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.abilities.projectile.gadget.NthBatarangGadget;
import bond.thematic.api.abilities.projectile.gadget.SmokePelletGadget;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Collects the collections' weapons and shields and registers them as items in init.
 */
public class WeaponRegistry {
    private static final List<ThematicWeapon> weapons = new ArrayList<>();
    private static final List<ThematicGadget> gadgets = new ArrayList<>();
    // Utility-belt gadgets; their items are thematic:<id>.
    public static final ThematicGadget NTH_BATARANG = registerGadget(new NthBatarangGadget("nth_batarang", ThematicGadget.Type.THROWABLE, 40));
    public static final ThematicGadget SMOKE_PELLET = registerGadget(new SmokePelletGadget("smoke_pellet", ThematicGadget.Type.THROWABLE, 40));

    public static ThematicWeapon registerWeapon(ThematicWeapon weapon) {
        weapons.add(weapon);
        return weapon;
    }

    public static ThematicShield registerShield(ThematicShield shield) {
        weapons.add(shield);
        return shield;
    }

    public static ThematicGadget registerGadget(ThematicGadget gadget) {
        gadgets.add(gadget);
        return gadget;
    }

    /**
     * Returns the live list, so a caller's changes affect what init registers.
     */
    public static List<ThematicGadget> getGadgets() {
        return gadgets;
    }

    public static void init() {
        for (ThematicGadget gadget : gadgets) {
            // Registers the item the gadget exposes, under the gadget's own identifier.
            class_2378.method_10230(class_7923.field_41178, gadget.getIdentifier(), gadget.getItem());
        }
        for (ThematicWeapon weapon : weapons) {
            class_2378.method_10230(class_7923.field_41178, weapon.getIdentifier(), weapon);
        }
    }
}
