package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.BladeConstructItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/**
 * A construct spear. Using it throws it along the look at speed 2.5; it flies back to the thrower
 * after a hit, and only the thrower can pick it up.
 */
public class SpearItem extends BladeConstructItem {
    public SpearItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Only the server spawns the throw and shrinks the stack; the client gets the spear
        // through the world's sync.
        if (!world.field_9236) {
            class_1665 thrown = createThrown(world, user, stack);
            // Starts at the thrower's eye height less 0.1, so it leaves from just below the eyes.
            thrown.method_5814(user.method_23317(), user.method_23320() - 0.1, user.method_23321());
            // Aimed by the thrower's pitch and yaw with no roll offset, at speed 2.5 and
            // inaccuracy 1.
            thrown.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 2.5F, 1.0F);
            thrown.field_7572 = class_1665.class_1666.field_7593;
            world.method_8649(thrown);
            // One spear leaves the hand; the stack returned below is this shrunk one.
            stack.method_7934(1);
        }
        return class_1271.method_22427(stack);
    }

    /** The thrown construct that the use sends from the thrower's eyes along the look. */
    protected class_1665 createThrown(class_1937 world, class_1657 user, class_1799 stack) {
        return new EntitySpear(world, stack, user);
    }
}
