package bond.thematic.api.network.packet;

import java.util.List;

/**
 * From an ability key: the ids of the worn suit's abilities it fired, and whether the key is down
 * (a hold ability sends this every tick).
 */
public record C2SAbility(boolean pressed, List<String> abilities) {
}
