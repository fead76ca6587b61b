/*
 * Supplies a fixed set of values for the class_1741 interface, so every armor built on it gets the
 * same ones. Five numeric getters return 0. The rest return the sound constant
 * class_3417.field_14966, a class_1856 made from the single item class_1802.field_8477, and the
 * name "thematic_armor".
 */
package bond.thematic.api.registries.armors.armor;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.jetbrains.annotations.NotNull;

public class ThematicArmorMaterial implements class_1741 {
    @Override
    public int method_48402(class_1738.@NotNull class_8051 type) {
        return 0;
    }

    @Override
    public int method_48403(class_1738.@NotNull class_8051 type) {
        return 0;
    }

    @Override
    public int method_7699() {
        return 0;
    }

    @Override
    public @NotNull class_3414 method_7698() {
        return class_3417.field_14966;
    }

    @Override
    public @NotNull class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_8477);
    }

    @Override
    public @NotNull String method_7694() {
        // The same name is returned whatever the armor is, because the class keeps no per-instance
        // state.
        return "thematic_armor";
    }

    @Override
    public float method_7700() {
        return 0;
    }

    @Override
    public float method_24355() {
        return 0;
    }
}
