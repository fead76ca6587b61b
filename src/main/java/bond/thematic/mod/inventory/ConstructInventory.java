/*
 * Presents a 54-slot inventory whose contents are generated, not stored: opening it records the
 * player and rebuilds it from the construct items that the player's held LanternRing can still
 * afford. Taking any non-empty stack out charges that construct's power cost to the ring, then
 * rebuilds the contents. Every rebuild clears all slots first, so the inventory always reflects
 * the ring's current remaining power.
 */
package bond.thematic.mod.inventory;

import bond.thematic.api.abilities.passive.AbilityConstruct;
import bond.thematic.api.abilities.weapon.LanternRing;
import bond.thematic.api.registries.armors.ability.AbilityOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.item.Constructs;

import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ConstructInventory extends class_1277 {
    /**
     * Stays null until the inventory is opened; until then, rebuilding and charging both return
     * without doing anything.
     */
    private class_1657 player = null;

    public ConstructInventory() {
        super(54);
    }

    @Override
    public void method_5435(class_1657 player) {

        super.method_5435(player);

        // Must be set before the rebuild below, because refreshInventory returns early while
        // player is null.
        this.player = player;

        this.refreshInventory();
    }

    public void refreshInventory() {
        if(player == null) {
            return;
        }

        // Clearing comes first, so if the held item is not a LanternRing, the ability is missing
        // or options is null, the inventory is left empty.
        this.method_5448();

        if(player.method_6118(class_1304.field_6173).method_7909() instanceof LanternRing) {
            final class_1799 device = player.method_6118(class_1304.field_6173);
            if(ThematicAbility.hasAbility(player,"construct")) {
                AbilityConstruct construct = (AbilityConstruct)ThematicHelper.getArmor(player).getAbility("construct");
                AbilityOptions options = construct.options();

                if(options == null) return;

                // Offer every construct the ring still has enough remaining power for
                for(ConstructItem constructItem : Constructs.constructsItems) {
                    // Remaining power is max damage minus current damage, and it must be strictly
                    // greater than the cost: with 100 max and 70 damage, 30 remains, so a
                    // construct costing 30 is left out.
                    if(device.method_7936() - device.method_7919() > constructItem.getPowerCost()) {
                        class_1799 stack = new class_1799(constructItem);
                        class_2487 tag = stack.method_7948();
                        tag.method_10569("color",options.color());
                        tag.method_10582("type",options.name());
                        this.method_5491(stack);
                    }
                }
            }
        }
    }

    /**
     * Always false, whatever stack is passed.
     */
    public boolean method_27070(class_1799 stack) {
        return false;
    }

    @Override
    public class_1799 method_20631(class_1792 item, int count) {
        // Only what the parent call actually removed is returned and charged.
        class_1799 itemStack = super.method_20631(item,count);

        if (!itemStack.method_7960()) {
            this.onItemRemoved(itemStack);
        }

        return itemStack;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Same pattern as the other removal overrides: only a non-empty result triggers charging.
        class_1799 itemStack = super.method_5434(slot, amount);
        if (!itemStack.method_7960()) {
            this.onItemRemoved(itemStack);
        }
        return itemStack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 itemStack = super.method_5441(slot);
        if (!itemStack.method_7960()) {
            this.onItemRemoved(itemStack);
        }

        return itemStack;
    }

    /**
     * Charging happens only when the removed stack is a ConstructItem and the field_6173 slot
     * still holds a LanternRing.
     */
    public void onItemRemoved(class_1799 itemStack) {
        if(player == null) {
            return;
        }

        if(itemStack.method_7909() instanceof ConstructItem construct && player.method_6118(class_1304.field_6173).method_7909() instanceof LanternRing) {
            final class_1799 device = player.method_6118(class_1304.field_6173);
            // The cost is applied as damage to the ring; the callback passes field_6173 to
            // method_20235 on the player.
            device.method_7956(construct.getPowerCost(), player, p -> p.method_20235(class_1304.field_6173));
        }

        // The rebuild refills the slot just emptied and drops any construct the reduced power no
        // longer covers.
        this.refreshInventory();
    }
}
