package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * Fired when a living entity is about to take damage; a listener returning true cancels the hit.
 */
public interface HitEntityCallback {
    Event<HitEntityCallback> EVENT = EventFactory.createArrayBacked(HitEntityCallback.class, listeners -> (attacker, target, source, amount) -> {
        for (HitEntityCallback listener : listeners) {
            // Stops at the first listener returning true, so later listeners never see a cancelled
            // hit. With none registered, the hit goes through.
            if (listener.onHit(attacker, target, source, amount)) return true;
        }
        return false;
    });

    boolean onHit(class_1297 attacker, class_1309 target, class_1282 source, float amount);
}
