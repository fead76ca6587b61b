/*
 * A passive ability that adds nothing beyond its id, so it behaves exactly as ThematicAbility
 * does.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityWeightedArrows extends ThematicAbility {
    public AbilityWeightedArrows(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }
}
