package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A held spray: each held tick runs effect and fills the counter by 1; at the duration the hold
 * stops, and released the counter falls by 1 a tick.
 */
public class ParticleSpray extends ThematicAbility {
    public ParticleSpray(String id, AbilityType type) {
        super(id, type);
    }

    /** What one tick of the spray does. */
    public void effect(class_1657 playerEntity) {
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Both steps are 1, so holding for n ticks takes n released ticks to drain.
        if (getCooldown(playerEntity) >= duration(playerEntity)) stopHolding(playerEntity, getId());
        if (isHeldDown(playerEntity, getId())) {
            effect(playerEntity);
            // The counter rises even when effect does nothing.
            incrementCooldown(playerEntity, 1);
        } else {
            decrementCooldown(playerEntity);
        }
    }
}
