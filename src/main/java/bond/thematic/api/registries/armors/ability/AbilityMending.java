/*
 * Ability subclass that only forwards its name and type to ThematicAbility and adds no behavior of
 * its own.
 */
package bond.thematic.api.registries.armors.ability;

public class AbilityMending extends ThematicAbility {
    public AbilityMending(String name, AbilityType abilityType) {
        super(name, abilityType);
    }
}
