package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * Ultimate: a press makes the ability active for its duration (meanwhile the suit plays its trident
 * charge animation), then the cooldown runs.
 */
public class AbilityFromTheDeep extends AbilityFistFury {
    public AbilityFromTheDeep(String abilityId) {
        super(abilityId);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Same timing as royal protection: 15 active, then 180 of cooldown; the inherited press
        // and tick do the rest.
        return new DefaultOptions.Builder()
                .duration(15)
                .cooldown(180)
                .build();
    }
}
