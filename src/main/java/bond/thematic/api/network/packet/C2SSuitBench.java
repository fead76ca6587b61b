package bond.thematic.api.network.packet;

import net.minecraft.class_2960;

/**
 * From the suit bench screen: the id of the recipe the player picked.
 */
public record C2SSuitBench(class_2960 recipe) {
}
