/*
 * Makes one stack of its item; unlike Minecraft's, the entry has no weight or quality.
 */
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft 1.20.1's ItemEntry: only what this mod calls. */
// Makes one of its item.
public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, List<class_5341> conditions, List<class_120> functions) {
        super(conditions, functions);
        this.item = item;
    }

    @Override
    protected void method_433(Consumer<class_1799> lootConsumer, class_8567 context) {  // generateLoot
        lootConsumer.accept(new class_1799(item));
    }

    public static class_85.class_86<?> method_411(class_1935 item) {  // builder
        return new Builder(item.method_8389());
    }

    private static class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        public class_79 method_419() { return new class_77(item, conditions, functions); }  // build
    }
}
