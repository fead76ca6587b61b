package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;

/**
 * What an ability's projectile does to what it hits, besides its damage.
 */
public interface AbilityEffect {
    void apply(class_1297 projectile, class_1297 target);
}
