/** Stand-in for Fabric API's EntityElytraEvents: only what this mod calls. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Events deciding elytra flight.
 */
public final class EntityElytraEvents {
    /**
     * Asked whether an entity may fly with an elytra; a single false forbids it and stops the
     * rest.
     */
    public static final Event<Allow> ALLOW = EventFactory.createArrayBacked(Allow.class, listeners -> entity -> {
        for (Allow listener : listeners) {
            if (!listener.allowElytraFlight(entity)) {
                return false;
            }
        }
        return true;
    });

    /**
     * Asked whether an entity glides with something other than an elytra (tickElytra is true while it glides); the
     * first true is the answer.
     */
    public static final Event<Custom> CUSTOM = EventFactory.createArrayBacked(Custom.class, listeners -> (entity, tickElytra) -> {
        for (Custom listener : listeners) {
            if (listener.useCustomElytra(entity, tickElytra)) {
                return true;
            }
        }
        return false;
    });

    private EntityElytraEvents() {
    }

    @FunctionalInterface
    public interface Allow {
        boolean allowElytraFlight(class_1309 entity);
    }

    @FunctionalInterface
    public interface Custom {
        boolean useCustomElytra(class_1309 entity, boolean tickElytra);
    }
}
