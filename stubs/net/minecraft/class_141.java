/*
 * Sets the looted stack's count to the provider's number, unclamped, unlike vanilla, which clamps
 * it to the stack's maximum.
 */
package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.20.1's SetCountLootFunction: only what this mod calls. */
public class class_141 extends class_120 {
    private final class_5658 count;

    private class_141(List<class_5341> conditions, class_5658 count) {
        super(conditions);
        this.count = count;
    }

    public static class_120.class_121<?> method_621(class_5658 count) {  // builder
        return new Builder(count);
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_8567 context) {  // process
        stack.method_7939(count.method_366(context));
        return stack;
    }

    private static class Builder extends class_120.class_121<Builder> {
        private final class_5658 count;

        Builder(class_5658 count) {
            this.count = count;
        }

        @Override
        public class_120 method_515() { return new class_141(conditions, count); }  // build
    }
}
