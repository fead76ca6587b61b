package bond.thematic.api.registries.armors.stat;

import net.minecraft.class_2960;

/**
 * A suit stat, such as attack or speed, known by its id.
 */
public record Stat(class_2960 identifier) {
}
