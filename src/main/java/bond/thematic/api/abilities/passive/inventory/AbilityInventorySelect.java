/*
 * Press ability that moves the selected slot of a named inventory kept in the player's INVENTORIES
 * component, and makes sure that inventory exists at the configured size. press sets a cooldown of
 * 5 on both sides. Then, on the server only, it finds the AbilityInventorySelect instance on the
 * worn armor and passes the sneak state and that instance's level to switchSlot. tick replaces an
 * uninitialized NBTInventory stored under the same name with a new one of size slots.
 */
package bond.thematic.api.abilities.passive.inventory;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityInventorySelect extends ThematicAbility {
    private final String inventoryName;
    private final int size;
    private final boolean display;

    public AbilityInventorySelect(String abilityId, String inventoryName, int size, boolean display) {
        super(abilityId, AbilityType.PRESS);
        this.inventoryName = inventoryName;
        this.size = size;
        this.display = display;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // The cooldown is set before the client check, so both sides throttle repeated presses in
        // the same way.
        if (getCooldown(playerEntity) <= 0){
            setCooldown(playerEntity, 5);
            if(playerEntity.method_37908().field_9236) return;
            ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
            if(armor == null) return;
            // The level is read from the instance found on the worn armor, not from this object,
            // so it follows that armor's options.
            AbilityInventorySelect abilityInventorySelect = ThematicHelper.getInstanceOf(armor, AbilityInventorySelect.class);
            if(abilityInventorySelect == null) return;
            // Whether the player is sneaking is passed as the second argument; switchSlot decides
            // what it changes.
            EntityComponents.INVENTORIES.get(playerEntity).switchSlot(inventoryName, playerEntity.method_5715(), abilityInventorySelect.options.level());
        }
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * Looks the inventory up under this ability's own inventoryName.
     */
    public class_1263 getInventory(class_1309 livingEntity) {
        return getInventory(livingEntity, inventoryName);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        // Only a stored NBTInventory that is not yet initialized is replaced. Any other inventory
        // type, or a null inventoryName, is left as it is.
        if(inventoryName != null && getInventory(playerEntity, inventoryName) instanceof NBTInventory nbtInventory && !nbtInventory.isInitialized()) {
            EntityComponents.INVENTORIES.get(playerEntity).setInventory(inventoryName, new NBTInventory(size));
        }
    }
}
