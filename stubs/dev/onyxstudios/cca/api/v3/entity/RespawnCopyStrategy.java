/** Stand-in for Cardinal Components API v5's RespawnCopyStrategy: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

/** The strategies the mod names; the stand-in host has no respawn, so none is applied. */
public interface RespawnCopyStrategy<C extends Component> {
    /**
     * These have empty bodies, while CCA's strategies copy the component when a player respawns.
     */
    RespawnCopyStrategy<Component> ALWAYS_COPY = new RespawnCopyStrategy<>() { };
    RespawnCopyStrategy<Component> INVENTORY = new RespawnCopyStrategy<>() { };
    RespawnCopyStrategy<Component> NEVER_COPY = new RespawnCopyStrategy<>() { };
}
