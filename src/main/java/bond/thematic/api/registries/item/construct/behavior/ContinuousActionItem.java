/*
 * Contract for items used continuously: a callback each use tick, one when use stops with the
 * remaining ticks, and a per-stack eligibility check.
 */
package bond.thematic.api.registries.item.construct.behavior;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public interface ContinuousActionItem {
    void onUseTick(class_1937 world, class_1657 user, class_1799 stack, int remainingUseTicks);
    void onStoppedUsing(class_1937 world, class_1657 user, class_1799 stack, int remainingUseTicks);
    boolean canUseContinuously(class_1799 stack);
}
