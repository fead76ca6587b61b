package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.CorpBeamUtil;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Held, a beam of the corps colour streams from the eyes along the look, filling the counter by 2 a
 * tick until it reaches the duration; released, the counter falls by 1 a tick.
 */
public class PowerBeam extends ThematicAbility {
    private final CorpsType corpsType;

    public PowerBeam(String id, CorpsType corpsType) {
        super(id, AbilityType.HOLD);
        this.corpsType = corpsType;
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    /** On the client, the held beam is drawn in first person. */
    @Override
    public void localEvents() {
        CorpBeamUtil.registerEvents(getId());
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The counter fills by 2 a held tick and falls by 1 released, so the default duration of
        // 60 gives 30 held ticks and 60 ticks to cool fully.
        if (getCooldown(playerEntity) >= duration(playerEntity)) stopHolding(playerEntity, getId());
        if (isHeldDown(playerEntity, getId())) {
            shootParticle(playerEntity, corpsType.getParticleType(), 0.05F, (float) damage(playerEntity), 20, 2.0F, AbilityEffectRegistry.GENERIC_EFFECT);
            // Twice the drain rate, so a beam cools for twice as long as it was held.
            incrementCooldown(playerEntity, 2);
        } else {
            decrementCooldown(playerEntity);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(60)
                .damage(2)
                .build();
    }
}
