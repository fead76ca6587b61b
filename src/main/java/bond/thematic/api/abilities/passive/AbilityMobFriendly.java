/*
 * Has no behaviour of its own beyond ThematicAbility: the constructor only passes its id and type
 * to the superclass.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityMobFriendly extends ThematicAbility {
    public AbilityMobFriendly(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
