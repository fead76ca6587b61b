package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.press.AbilityFistFury;

/**
 * Malleability: a press makes the user's body malleable for the duration, then the cooldown runs.
 */
public class AbilityMalleability extends AbilityFistFury {
    public AbilityMalleability(String abilityId) {
        super(abilityId);
    }
}
