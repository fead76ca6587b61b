package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's LootPool: only what this mod calls. */
// Rolls a number of times; each roll picks one entry whose conditions pass.
public class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_79> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    /** Adds the stacks of this pool's rolls to the consumer. */
    public void method_341(Consumer<class_1799> lootConsumer, class_8567 context) {  // addGeneratedLoot
        int count = rolls.method_366(context);
        for (int roll = 0; roll < count; roll++) {
            // Every entry weighs one, so a uniform pick among those that pass.
            List<class_79> passing = entries.stream().filter(e -> e.passes(context)).toList();
            if (!passing.isEmpty()) {
                passing.get(context.method_51863().method_8409().method_43048(passing.size())).roll(lootConsumer, context);
            }
        }
    }

    /** Builds a pool from its rolls and entries. */
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0f);
        private final List<class_79> entries = new ArrayList<>();

        public class_55.class_56 method_352(class_5658 rolls) {  // rolls
            this.rolls = rolls;
            return this;
        }

        public class_55.class_56 method_351(class_79.class_80<?> entry) {  // with
            entries.add(entry.method_419());
            return this;
        }

        public class_55 method_355() { return new class_55(rolls, entries); }  // build
    }
}
