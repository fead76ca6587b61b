package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

/**
 * Fired when an entity lands after being in the air.
 */
public interface FallCallback {
    Event<FallCallback> EVENT = EventFactory.createArrayBacked(FallCallback.class, listeners -> entity -> {
        // Every listener runs, in registration order; none can stop the others or the landing.
        for (FallCallback listener : listeners) listener.onFall(entity);
    });

    void onFall(class_1297 entity);
}
