/*
 * Contract for tools that break extra blocks around a mined one: from the origin, target state and
 * player they return the added positions, and they report which pattern shape applies.
 */
package bond.thematic.api.registries.item.construct.behavior;

import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface MultiBlockBreaker {
    Set<class_2338> getAdditionalBreakPositions(class_1937 world, class_2338 originPos, class_2680 targetState, class_1657 player);
    MiningPatternType getMiningPatternType();

    enum MiningPatternType {
        SQUARE_3X3,
        VERTICAL_LINE,
        HORIZONTAL_LINE,
        CUBE_3X3X3,
        CUSTOM
    }
}
