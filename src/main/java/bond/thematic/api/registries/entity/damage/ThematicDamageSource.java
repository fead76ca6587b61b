package bond.thematic.api.registries.entity.damage;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * The mod's own damage types, by registry key.
 */
public class ThematicDamageSource {
    /**
     * Only a key into the damage-type registry; it resolves only if a thematic:magic type is
     * defined.
     */
    public static final class_5321<class_8110> MAGIC = class_5321.method_29180(class_7924.field_42534, new class_2960("thematic", "magic"));
}
