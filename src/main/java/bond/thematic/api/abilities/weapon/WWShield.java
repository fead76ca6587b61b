package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;

import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/**
 * Wonder Woman's shield: a shield that shield_throw can throw from the off hand.
 */
public class WWShield extends ThematicShield {
    public WWShield(String id, class_1792.class_1793 settings) {
        super(id, settings);
    }

    /** The thrown shield carrying this stack, not yet thrown. */
    public class_1676 createThrowable(class_3218 world, class_1799 stack, class_1657 playerEntity) {
        // Built from the world, the thrower and the stack. Spawning and launching are left to the
        // caller, so nothing moves until the caller does that.
        return new EntityShieldThrown(world, playerEntity, stack);
    }
}
