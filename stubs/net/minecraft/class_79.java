package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's LootPoolEntry: only what this mod calls. */
// An entry a pool may pick when its conditions pass.
public abstract class class_79 {
    private final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    /** Whether the entry's conditions all pass. */
    protected boolean passes(class_8567 context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    /** Gives the entry's stacks to the consumer. */
    public abstract void roll(Consumer<class_1799> lootConsumer, class_8567 context);

    /** Builds an entry, with its conditions. */
    public abstract static class class_80<T extends class_79.class_80<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T method_421(class_5341.class_210 condition) {  // conditionally
            conditions.add(condition.method_840());
            return (T) this;
        }

        public abstract class_79 method_419();  // build
    }
}
