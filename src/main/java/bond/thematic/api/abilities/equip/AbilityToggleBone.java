package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * A toggle that changes the suit's look: the armor renderers flip the visibility of its two sets
 * of model bones with the active flag, which a press toggles (see ThematicAbility.press).
 */
public class AbilityToggleBone extends ThematicAbility {
    private final String[] activeBones;
    private final String[] disabledBones;

    /**
     * Both arrays are kept as given, not copied; the renderers read them through the getters.
     */
    public AbilityToggleBone(String id, String[] activeBones, String[] disabledBones) {
        super(id, AbilityType.TOGGLE);
        this.activeBones = activeBones;
        this.disabledBones = disabledBones;
    }

    public String[] getActiveBones() {
        return activeBones;
    }

    public String[] getDisabledBones() {
        return disabledBones;
    }
}
