/*
 * Registers the suit bench and construct menu types under the thematic namespace as static fields.
 * Registration therefore happens once, when this class is first loaded, and each field holds the
 * registered type.
 */
package bond.thematic.mod.screen.handler;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * The mod's menu types, registered when this class loads.
 */
public class ThematicHandlers {
    public static final class_3917<SuitBenchScreenHandler> SUIT_BENCH = class_2378.method_10230(
            class_7923.field_41187, new class_2960("thematic", "suit_bench"),
            new class_3917<>(SuitBenchScreenHandler::new, class_7701.field_40182));
    public static final class_3917<ConstructScreenHandler> CONSTRUCT = class_2378.method_10230(
            class_7923.field_41187, new class_2960("thematic", "construct"),
            new class_3917<>(ConstructScreenHandler::new, class_7701.field_40182));

    /**
     * This method has no body. Calling it forces the class to load, and loading runs both static
     * registrations above.
     */
    public static void init() {
    }
}
