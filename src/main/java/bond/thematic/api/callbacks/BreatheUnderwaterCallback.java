package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Asked while a player is under water; a listener returning true lets the player breathe, so it
 * loses no air.
 */
public interface BreatheUnderwaterCallback {
    /**
     * The first listener returning true wins and the rest are not asked. With no listeners the
     * answer is false, so air drains as usual.
     */
    Event<BreatheUnderwaterCallback> EVENT = EventFactory.createArrayBacked(BreatheUnderwaterCallback.class, listeners -> (armor, player) -> {
        for (BreatheUnderwaterCallback listener : listeners) {
            if (listener.canBreathe(armor, player)) return true;
        }
        return false;
    });

    /** The armor is the stack the player wears in the chest slot. */
    boolean canBreathe(class_1799 armor, class_1657 player);
}
