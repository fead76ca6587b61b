package bond.thematic.mod.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The entity types of the mod's own entities, registered when this class loads.
 */
public class ThematicEntities {
    // Entities and vehicles
    // Constructs

    private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("thematic", id), type);
    }

    public static void init() {
    }
}
