/*
 * Wraps an EntityMirage and keeps its four armor stacks, which are read and written only through
 * writeNbt, readNbt and getArmorStack. The generic slot methods ignore that list: reads return the
 * empty stack, and removals, sets and clear do nothing. The only other state is a counter that
 * each method_5431 call bumps.
 */
package bond.thematic.mod.inventory;

import bond.thematic.mod.entity.living.EntityMirage;

import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

public class MirageInventory implements class_1263, class_1275 {
    public static final int[] ARMOR_SLOTS = {0,1,2,3};
    /**
     * Fixed at four entries, all starting as the empty stack.
     */
    public final class_2371<class_1799> armor = class_2371.method_10213(4, class_1799.field_8037);
    public final EntityMirage mirage;
    private int changeCount;

    public MirageInventory(EntityMirage mirage) {
        this.mirage = mirage;
    }

    /**
     * Removal never yields anything here, so callers can't pull armor out through slot access.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {

    }

    public class_2499 writeNbt(class_2499 nbtList) {
        for(int i = 0;i < this.armor.size();i++) {
            if(!this.armor.get(i).method_7960()) {
                class_2487 nbtCompound = new class_2487();
                // Stored slot numbers are offset by 100, so index 2 is saved as Slot 102.
                nbtCompound.method_10567("Slot", (byte)(i + 100));
                this.armor.get(i).method_7953(nbtCompound);
                nbtList.add(nbtCompound);
            }
        }

        return nbtList;
    }

    public void readNbt(class_2499 nbtList) {
        // Clearing first means a stack absent from the list ends up empty rather than keeping its
        // old value.
        this.armor.clear();
        for(int i = 0;i < nbtList.size();i++) {
            class_2487 nbtCompound = nbtList.method_10602(i);
            // Masking with 255 reads the stored byte as 0–255; only 100–103 pass the check below,
            // so Slot 102 loads into index 2.
            int slot = nbtCompound.method_10571("Slot") & 255;
            class_1799 itemStack = class_1799.method_7915(nbtCompound);
            if (!itemStack.method_7960() && slot >= 100 && slot < this.armor.size() + 100) {
                this.armor.set(slot - 100, itemStack);
            }
        }
    }

    @Override
    public int method_5439() {
        return this.armor.size();
    }

    @Override
    public boolean method_5442() {
        return false;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return class_1799.field_8037;
    }

    public class_2561 method_5477() {
        return class_2561.method_43471("container.inventory");
    }

    public class_1799 getArmorStack(int slot) {
        return this.armor.get(slot);
    }

    @Override
    public void method_5431() {
        // Counts calls so getChangeCount lets callers detect that a change occurred since they
        // last read it.
        ++this.changeCount;
    }

    public int getChangeCount() {
        return this.changeCount;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return false;
    }

    public boolean contains(class_1799 stack) {
        return false;
    }

    @Override
    public void method_5448() {

    }
}
