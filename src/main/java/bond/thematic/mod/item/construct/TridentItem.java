package bond.thematic.mod.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * A construct trident. Using it throws it like the spear; its loyalty, impaling and channeling
 * enchantments work on the thrown trident.
 */
public class TridentItem extends SpearItem {
    /**
     * Takes the spear's stats unchanged; only what is thrown differs.
     */
    public TridentItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    /**
     * Aim, speed, pickup rule and stack shrink all stay the spear's; only the entity changes.
     */
    @Override
    protected class_1665 createThrown(class_1937 world, class_1657 user, class_1799 stack) {
        return new EntityTrident(world, user, stack);
    }
}
