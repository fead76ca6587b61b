/*
 * Contract for constructs that light fire at a target block, with a separate check of whether that
 * position and block state can be lit.
 */
package bond.thematic.api.registries.item.construct.behavior;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface FireStarterConstruct {
    boolean startFire(class_1937 world, class_2338 targetPos, class_1657 user);
    boolean canStartFireOn(class_1937 world, class_2338 targetPos, class_2680 targetState);
}
