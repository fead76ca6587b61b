package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft 1.20.1's LootCondition: only what this mod calls. */
public interface class_5341 extends Predicate<class_8567> {
    /** Builds a condition. */
    interface class_210 {
        class_5341 method_840();  // build
    }
}
