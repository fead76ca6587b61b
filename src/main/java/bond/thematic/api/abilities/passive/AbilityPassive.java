package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * An ability with no key: it works through its tick and events while the suit is worn.
 */
public class AbilityPassive extends ThematicAbility {
    /**
     * The type is fixed to PASSIVE; subclasses choose only the id.
     */
    public AbilityPassive(String id) {
        super(id, AbilityType.PASSIVE);
    }
}
