package bond.thematic.api.registries.item.construct;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

/**
 * A construct that strikes with a blunt end: bats, clubs, hammers.
 */
public class BluntConstructItem extends ConstructItem {
    public BluntConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    /** The corps of the player's power charge, yellow when the suit has none. */
    public CorpsType getCorpsColor(class_1657 player) {
        // A charge whose corps type is unset also gives yellow, so the result is never null.
        if (ThematicHelper.getInstanceOf(player, PowerCharge.class) instanceof PowerCharge charge && charge.getCorpsType() != null) {
            return charge.getCorpsType();
        }
        return CorpsType.YELLOW;
    }
}
