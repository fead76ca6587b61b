/*
 * Sets up an ability whose only default option is an amplifier of 30; any other option comes from
 * the builder's own defaults, and the class adds no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityBloodyKnuckles extends ThematicAbility {

    public AbilityBloodyKnuckles(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .amplifier(30)
                .build();
    }

}
