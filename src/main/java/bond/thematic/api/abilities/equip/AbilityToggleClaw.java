package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Puts the suit's claws out or away (a toggle, see ThematicAbility.press); climbing works only
 * while they are out (the active flag).
 */
public class AbilityToggleClaw extends ThematicAbility {
    /**
     * Holds no state but the active flag that the climbing check reads.
     */
    public AbilityToggleClaw(String id) {
        super(id, AbilityType.TOGGLE);
    }
}
