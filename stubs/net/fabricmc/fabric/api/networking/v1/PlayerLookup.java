/** Stand-in for Fabric API's PlayerLookup: only what this mod calls. */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Finds the server players a packet should go to.
 */
public final class PlayerLookup {
    private PlayerLookup() {
    }

    /**
     * The players that see the entity: every player of its server world but the entity itself,
     * since one world is all in view here.
     */
    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_37908() instanceof class_3218 world)) {
            throw new IllegalArgumentException("Only supported on server worlds!");
        }
        Collection<class_3222> players = new ArrayList<>();
        // All world players, where Fabric returns only trackers.
        for (Object player : world.method_18456()) {
            if (player != entity) {
                players.add((class_3222) player);
            }
        }
        return players;
    }
}
