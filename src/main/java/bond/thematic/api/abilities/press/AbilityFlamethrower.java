package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

/**
 * Held: each tick the key is down a burst of flame that sets what it hits alight shoots from the eyes
 * along the look and the counter heats up by one; at the cooldown the hold ends. Released, the
 * counter cools down.
 */
public class AbilityFlamethrower extends ThematicAbility {
    public AbilityFlamethrower(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The limit is the cooldown option, not the duration: the default of 10 gives 10 held
        // ticks, then 10 released ticks to cool fully.
        if (getCooldown(playerEntity) >= cooldown(playerEntity)) stopHolding(playerEntity, getId());
        if (isHeldDown(playerEntity, getId())) {
            // The default damage is 0.03 a hit; the ignite effect is what sets targets alight.
            shootParticle(playerEntity, class_2398.field_11240, 0.1f, (float) damage(playerEntity), 20, 1.0f, AbilityEffectRegistry.IGNITE_EFFECT);
            incrementCooldown(playerEntity, 1);
        } else {
            decrementCooldown(playerEntity);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(10)
                .damage(0.03D)
                .build();
    }
}
