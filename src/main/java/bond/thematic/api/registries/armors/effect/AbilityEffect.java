package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3965;

/**
 * What an ability's projectile does where it lands, besides its damage: to the block spot, to the
 * entity hit, to the block hit. Each effect overrides the parts it touches.
 */
public interface AbilityEffect {
    /** At the spot of what was hit. */
    default void effect(class_1937 world, class_2338 pos) {}

    /** To the entity hit, by the projectile's owner. */
    default void effect(class_1309 target, class_1309 attacker) {}

    /** To the block hit, by the projectile. */
    default void effect(class_3965 hit, class_1297 projectile) {}
}
