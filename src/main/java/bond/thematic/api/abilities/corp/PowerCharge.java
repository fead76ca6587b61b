package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Gives the suit its corps: the corps abilities, constructs and the heat vision take their colour
 * from it.
 */
public class PowerCharge extends ThematicAbility {
    private final CorpsType corpsType;

    /**
     * Fixed at construction; other abilities read the suit's colour through getCorpsType.
     */
    public PowerCharge(String id, CorpsType corpsType) {
        super(id, AbilityType.PRESS);
        this.corpsType = corpsType;
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }
}
