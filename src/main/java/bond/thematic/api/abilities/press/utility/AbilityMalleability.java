package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * Malleability: a press makes the user's body malleable for the duration, then the cooldown runs.
 */
public class AbilityMalleability extends AbilityFistFury {
    public AbilityMalleability(String abilityId) {
        super(abilityId);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // A 4-long window against a 30-long cooldown; the press ignores presses until the counter
        // is zero.
        return new DefaultOptions.Builder()
                .duration(4)
                .cooldown(30)
                .build();
    }
}
