/*
 * Array-backed Fabric event whose invoker hands the entity to every listener in registration order
 * and returns nothing, so no listener can cancel the tick or skip later ones.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Fired every tick for every living entity.
 */
public interface LivingTickCallback {
    Event<LivingTickCallback> EVENT = EventFactory.createArrayBacked(LivingTickCallback.class, listeners -> entity -> {
        for (LivingTickCallback listener : listeners) listener.onTick(entity);
    });

    void onTick(class_1309 entity);
}
