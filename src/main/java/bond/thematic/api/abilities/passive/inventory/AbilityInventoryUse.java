/*
 * Press ability that uses the selected item of a named inventory in the player's INVENTORIES
 * component. Both sides set a cooldown of 1. On the server, the selected stack is used only when
 * its item is an InventoryUseItem that is not on the player's item cooldown.
 */
package bond.thematic.api.abilities.passive.inventory;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.item.InventoryUseItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityInventoryUse extends ThematicAbility {

    private final String inventoryName;

    public AbilityInventoryUse(String abilityId, String inventoryName) {
        super(abilityId, AbilityType.PRESS);
        this.inventoryName = inventoryName;
    }

    @Override
    public void localEvents() {
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        if (getCooldown(playerEntity) <= 0){
            setCooldown(playerEntity, 1);
            if(playerEntity.method_37908().field_9236) return;
            class_1799 itemStack = EntityComponents.INVENTORIES.get(playerEntity).getSelectedStack(inventoryName);
            // A null stack ends the press with only the cooldown applied.
            if(itemStack != null) {
                if(itemStack.method_7909() instanceof InventoryUseItem useItem && !playerEntity.method_7357().method_7904(itemStack.method_7909())) {
                    useItem.use(playerEntity.method_37908(), playerEntity, itemStack);
                }
            }
        }
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }
}
