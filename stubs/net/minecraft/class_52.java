package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's LootTable: only what this mod calls. */
// Its pools, rolled in order.
public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    /** Rolls every pool with the world's random and returns the non-empty stacks. */
    public ArrayList<class_1799> method_51878(class_8567 parameters) {  // generateLoot
        // Unlike Minecraft, stacks above their max count are kept whole, not split.
        ArrayList<class_1799> loot = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.method_341(stack -> {
                if (!stack.method_7960()) {
                    loot.add(stack);
                }
            }, parameters);
        }
        return loot;
    }

    /** Builds a table from its pools. */
    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_52.class_53 method_336(class_55.class_56 pool) {  // pool
            pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() { return new class_52(new ArrayList<>(pools)); }  // build
    }
}
