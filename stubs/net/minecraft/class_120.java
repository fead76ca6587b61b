package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** Stand-in for Minecraft 1.20.1's ConditionalLootFunction: only what this mod calls. */
// Changes a stack when its conditions pass.
public abstract class class_120 implements BiFunction<class_1799, class_8567, class_1799> {
    private final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    @Override
    public class_1799 apply(class_1799 stack, class_8567 context) {
        return conditions.stream().allMatch(c -> c.test(context)) ? method_522(stack, context) : stack;
    }

    protected abstract class_1799 method_522(class_1799 stack, class_8567 context);  // process

    /** Builds a function, with its conditions. */
    public abstract static class class_121<T extends class_120.class_121<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        public abstract class_120 method_515();  // build
    }
}
