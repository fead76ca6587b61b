package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BladeConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * A construct trident. Using it throws it like the spear; its loyalty, impaling and channeling
 * enchantments work on the thrown trident.
 */
public class TridentItem extends BladeConstructItem {
    public TridentItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            EntityTrident trident = new EntityTrident(world, user, stack);
            SpearItem.throwFrom(trident, user);
            world.method_8649(trident);
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }
}
