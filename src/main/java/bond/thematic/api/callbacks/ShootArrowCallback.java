package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1665;

/**
 * Fired on the server when a player shoots an arrow from a bow, after the arrow is spawned.
 */
public interface ShootArrowCallback {
    Event<ShootArrowCallback> EVENT = EventFactory.createArrayBacked(ShootArrowCallback.class, listeners -> (player, arrow) -> {
        // The arrow already exists when this fires, so listeners can only change it; none can
        // prevent the shot.
        for (ShootArrowCallback listener : listeners) listener.onShoot(player, arrow);
    });

    void onShoot(class_1657 player, class_1665 arrow);
}
