package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * Ultimate: a press makes the user block every hit for the duration, then the cooldown runs.
 */
public class AbilityRoyalProtection extends AbilityFistFury {
    public AbilityRoyalProtection(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        // Blocks every hit while active, whatever its source. Unlike the bracelets, nothing is
        // turned back.
        EventBus.registerDamageListener((entity, source, amount) -> isActive(entity, getId()));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(15)
                .cooldown(180)
                .build();
    }
}
