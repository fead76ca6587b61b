package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's LeafEntry: only what this mod calls. */
// An entry that makes one stack, then runs its functions on it.
public abstract class class_85 extends class_79 {
    /**
     * Weight and quality, which Minecraft's leaf entries also hold, are not kept.
     */
    private final List<class_120> functions;

    protected class_85(List<class_5341> conditions, List<class_120> functions) {
        super(conditions);
        this.functions = functions;
    }

    @Override
    public void roll(Consumer<class_1799> lootConsumer, class_8567 context) {
        method_433(stack -> {
            for (class_120 function : functions) {
                stack = function.apply(stack, context);
            }
            lootConsumer.accept(stack);
        }, context);
    }

    protected abstract void method_433(Consumer<class_1799> lootConsumer, class_8567 context);  // generateLoot

    /** Builds a leaf entry, with its conditions and functions. */
    public abstract static class class_86<T extends class_85.class_86<T>> extends class_79.class_80<T> {
        protected final List<class_120> functions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T method_438(class_120.class_121<?> function) {  // apply
            functions.add(function.method_515());
            return (T) this;
        }
    }
}
