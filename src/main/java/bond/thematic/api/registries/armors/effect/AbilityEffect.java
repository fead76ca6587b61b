package bond.thematic.api.registries.armors.effect;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3965;

/**
 * What an ability's projectile does where it lands, besides its damage: to the block spot, to the
 * entity hit, to the block hit. Each effect overrides the parts it touches.
 */
public interface AbilityEffect {
    /** At the spot of what was hit. */
    default void effect(class_1937 world, class_2338 pos) {
    }

    /** To the entity hit, by the projectile's owner. */
    default void effect(class_1309 target, class_1309 attacker) {
    }

    /** To the block hit, by the projectile. */
    default void effect(class_3965 hit, class_1297 projectile) {
    }

    /** A projectile's entity hit: its damage, then each effect at the spot and on the entity. */
    static void hit(class_1676 projectile, class_1297 target, float damage, List<AbilityEffect> effects) {
        // A damage of zero or less skips the damage, but the effects still run. The damage source
        // names the projectile and its owner.
        if (damage > 0) target.method_5643(projectile.method_48923().method_48811(projectile, projectile.method_24921()), damage);
        for (AbilityEffect effect : effects) {
            // Effects run in list order, the spot being the block position the target stands in.
            effect.effect(projectile.method_37908(), target.method_24515());
            // The entity part runs only when both the target and the projectile's owner are
            // living. An ownerless projectile skips it.
            if (target instanceof class_1309 living && projectile.method_24921() instanceof class_1309 owner) effect.effect(living, owner);
        }
    }
}
