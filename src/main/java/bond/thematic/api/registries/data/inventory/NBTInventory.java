package bond.thematic.api.registries.data.inventory;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

/**
 * An ability inventory, kept in the player's InventoryComponent and saved as NBT. One without
 * slots (as made for a name no ability has set up) is not initialized.
 */
public class NBTInventory extends class_1277 {
    public NBTInventory(int size) {
        super(size);
    }

    public boolean isInitialized() {
        return method_5439() > 0;
    }

    public List<class_1799> getItems() {
        // Returns the backing list itself, so changes made through it change the inventory.
        return field_5828;
    }

    /** The stacks in slot order, under "Items". */
    public class_2487 writeNbt(class_2487 tag) {
        class_2499 items = new class_2499();
        for (class_1799 stack : field_5828) {
            // Empty stacks are written too, so an item's position in the list is its slot.
            items.add(stack.method_7953(new class_2487()));
        }
        tag.method_10566("Items", items);
        return tag;
    }

    public static NBTInventory fromNbt(class_2487 tag) {
        // 10 is the compound tag type; entries of any other type are not read.
        class_2499 items = tag.method_10554("Items", 10);
        // The size comes from the saved list, so the inventory reloads with as many slots as were
        // written.
        NBTInventory inventory = new NBTInventory(items.size());
        for (int i = 0; i < items.size(); i++) {
            inventory.field_5828.set(i, class_1799.method_7915(items.method_10602(i)));
        }
        return inventory;
    }
}
