package bond.thematic.api.network.packet;

import java.util.UUID;

/**
 * To the climbing player and those tracking it: the player with this uuid is climbing.
 */
public record S2CClimbing(UUID uuid) {
}
