/*
 * Tests the onomatopoeia suit's nine-slot gadgets inventory. A select press steps the selected
 * slot forward, or back while sneaking. A use press runs the selected item's use only when that
 * item is an InventoryUseItem that is not on cooldown.
 */
package bond.thematic.api.abilities.passive.inventory;

import static bond.thematic.TestWorld.press;
import static org.junit.jupiter.api.Assertions.assertEquals;

import bond.thematic.TestWorld;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.item.InventoryUseItem;

import example.Host;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class AbilityInventoryTest {
    /** An item usable from an ability inventory: each use counts and locks it for 20 ticks. */
    private static class CountingItem extends class_1792 implements InventoryUseItem {
        /**
         * Counts the calls to use, so the test can see whether a press reached the item.
         */
        int uses;

        CountingItem() {
            super(new class_1792.class_1793());
        }

        @Override
        public void use(class_1937 world, class_1657 playerEntity, class_1799 stack) {
            uses++;
            // Locking the item for 20 ticks makes a second use one tick later do nothing.
            playerEntity.method_7357().method_7906(this, 20);
        }
    }

    @Test
    void selectingASlotOfTheGadgetInventoryAndUsingItsItem() {
        Host host = TestWorld.start();
        TestWorld.wear(host, "onomatopoeia");
        NBTInventory gadgets = EntityComponents.INVENTORIES.get(host.player).getInventory("gadgets");
        assertEquals(9, gadgets.method_5439());
        CountingItem item = new CountingItem();
        gadgets.method_5447(0, new class_1799(class_1802.field_8477));
        gadgets.method_5447(1, new class_1799(item));
        // Slot 0 is selected and holds field_8477, which is not a CountingItem, so the counter
        // stays at 0.
        press("inventory_use");
        assertEquals(0, item.uses);

        // Selecting steps to slot 1, the counting item, which the next use press reaches.
        press("inventory_select");
        host.tick();
        press("inventory_use");
        assertEquals(1, item.uses);
        host.tick();
        // Only one tick has passed of the 20-tick lock, so the count stays at 1.
        press("inventory_use");
        assertEquals(1, item.uses);

        // Sneaking steps back, wrapping to the last slot the suit's level unlocks.
        host.clientPlayer.method_5660(true);
        host.tick(5);
        press("inventory_select");
        assertEquals(0, EntityComponents.INVENTORIES.get(host.player).getSelectedSlot("gadgets"));
        host.tick(5);
        press("inventory_select");
        // From slot 0 a second step back wraps to 8, the last of the nine slots.
        assertEquals(8, EntityComponents.INVENTORIES.get(host.player).getSelectedSlot("gadgets"));
    }
}
