/*
 * Uses the gadget selected in the player's "gadgets" inventory, with the selected slot kept as the
 * stored integer "current_gadget". The first registered gadget whose item matches that slot is
 * used, and that item then goes on the player's item cooldown. Any press past the first check sets
 * a 4-tick ability cooldown, even when no gadget is used.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class AbilityUtilityUse extends ThematicAbility {
    public AbilityUtilityUse(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void localEvents() {
    }

    @Override
    public void press(class_1657 player, class_1799 stack) {
        final ThematicArmor thematicArmor = ThematicHelper.getArmor(player);
        if (getCooldown(player) <= 0) {
            setCooldown(player, 4);

            int currentGadget = getInteger(player, "current_gadget");

            NBTInventory inventory = EntityComponents.INVENTORIES.get(player).getInventory("gadgets");

            // An index of -1 means no selection; an index past the end wraps to 0 and is saved, so
            // slot 5 in a 3-slot inventory becomes 0.
            if (!inventory.method_5442() && currentGadget != -1) {
                if (currentGadget >= inventory.method_5439()) {
                    currentGadget = 0;
                    storeInteger(player, "current_gadget", currentGadget);
                }

                class_1799 gadgetItem = inventory.getItems().get(currentGadget);

                for (ThematicGadget thematicThrowable : WeaponRegistry.getGadgets()) {
                    if (gadgetItem.method_7909().equals(thematicThrowable.getItem())) {
                        // While the item is still cooling down, the player sees the cooldown
                        // message on the action bar and nothing is used.
                        if (player.method_7357().method_7904(gadgetItem.method_7909())) {
                            player.method_7353(class_2561.method_43471("cooldown.message"), true);
                            return;
                        }

                        thematicThrowable.useGadget(thematicArmor, stack, player, gadgetItem);
                        player.method_6104(player.method_6058());
                        // The item cooldown is utility times the gadget's cooldown, truncated:
                        // utility 0.5 with cooldown 40 gives 20 ticks.
                        player.method_7357().method_7906(gadgetItem.method_7909(), (int) (ThematicHelper.getUtility(player) * thematicThrowable.cooldown()));
                        return;
                    }
                }
            }
        }
    }
}
