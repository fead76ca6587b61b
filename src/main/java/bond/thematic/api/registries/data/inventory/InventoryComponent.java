package bond.thematic.api.registries.data.inventory;

import dev.onyxstudios.cca.api.v3.component.Component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * The ability inventories a player carries, by name, each with its selected slot.
 */
public class InventoryComponent implements Component {
    private final class_1657 provider;
    private final Map<String, NBTInventory> inventories = new HashMap<>();
    private final Map<String, Integer> selected = new HashMap<>();

    public InventoryComponent(class_1657 provider) {
        this.provider = provider;
    }

    /** The named inventory; a name not set up gets an empty, uninitialized one. */
    public NBTInventory getInventory(String name) {
        // computeIfAbsent stores the empty inventory. Merely asking for an unknown name adds it,
        // and it is saved from then on.
        return inventories.computeIfAbsent(name, key -> new NBTInventory(0));
    }

    public void setInventory(String name, NBTInventory inventory) {
        inventories.put(name, inventory);
    }

    public int getSelectedSlot(String name) {
        // A name never switched starts on slot 0.
        return selected.getOrDefault(name, 0);
    }

    /**
     * Moves the selection one slot on, or back when backwards, wrapping within the first level
     * slots (the ones the suit's level unlocks) of the inventory.
     */
    public void switchSlot(String name, boolean backwards, int level) {
        // Only unlocked slots count: level 3 on a 9-slot inventory wraps among slots 0 to 2.
        int slots = Math.min(level, getInventory(name).method_5439());
        // A level of 0 or less, or an empty inventory, leaves the selection alone; floorMod by 0
        // would throw.
        if (slots <= 0) return;
        // floorMod stays non-negative: going back from 0 with 3 slots gives 2.
        selected.put(name, Math.floorMod(getSelectedSlot(name) + (backwards ? -1 : 1), slots));
    }

    /** The stack in the selected slot; empty when the inventory has no such slot. */
    public class_1799 getSelectedStack(String name) {
        return getInventory(name).method_5438(getSelectedSlot(name));
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Cleared first so that names missing from the tag do not linger from before.
        inventories.clear();
        selected.clear();
        for (String name : tag.method_10541()) {
            class_2487 inventoryTag = tag.method_10562(name);
            inventories.put(name, NBTInventory.fromNbt(inventoryTag));
            // Selected is stored inside each inventory's own tag, not beside it. A missing key
            // reads as 0.
            selected.put(name, inventoryTag.method_10550("Selected"));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        inventories.forEach((name, inventory) -> {
            class_2487 inventoryTag = inventory.writeNbt(new class_2487());
            // writeNbt returns the tag it was given, so Selected is added to the same tag that
            // holds Items.
            inventoryTag.method_10569("Selected", getSelectedSlot(name));
            tag.method_10566(name, inventoryTag);
        });
    }
}
