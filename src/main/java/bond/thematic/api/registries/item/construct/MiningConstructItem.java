/*
 * A construct that overrides break speed with one fixed value for every block state. Its damage,
 * wear and attribute modifiers come from ConstructItem.
 */
package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

/**
 * A construct that is also a tool: it breaks blocks at its mining speed.
 */
public class MiningConstructItem extends ConstructItem {
    private final float miningSpeed;

    public MiningConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback, float miningSpeed) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
        this.miningSpeed = miningSpeed;
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        // The same value is returned for any block; for example, a speed of 8.0 applies equally to
        // stone and to wool.
        return miningSpeed;
    }
}
