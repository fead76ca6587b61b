package bond.thematic.api.network.packet;

/**
 * From a speed key: the change to the player's chosen speed (+2 or -2 a press, +8 or -8 sneaking).
 */
public record C2SSpeedComponent(int value) {
}
