package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Baton with a chance to apply a status effect on hit
 */
public class BatonItem extends ConstructItem {
    public BatonItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (target != null) {
            // One in six chance per hit
            if (Thematic.random.nextInt(6) == 5) {
                // Players get Confusion for 120 ticks; other entities get a shorter 80 tick effect
                // at a much higher amplifier of 10.
                if (target instanceof class_1657) {
                    // Confusion effect for players
                    target.method_37222(new class_1293(ThematicStatusEffects.CONFUSION, 120, 1), attacker);
                } else {
                    // Other entities get a different effect instead of Confusion
                    target.method_37222(new class_1293(ThematicStatusEffects.field_5909, 80, 10), attacker);
                }
            }
        }

        // The roll happens before the superclass handler runs, regardless of the effect outcome.
        return super.method_7873(stack, target, attacker);
    }
}
