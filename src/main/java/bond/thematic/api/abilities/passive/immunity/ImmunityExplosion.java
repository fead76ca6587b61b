/*
 * Gives the wearer immunity to one damage type. Each call to getImmunities builds a new one-entry
 * list holding the type of the damage source that the entity's damage sources return for a null
 * argument.
 */
package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class ImmunityExplosion extends ThematicAbility {
    public ImmunityExplosion(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        ArrayList<class_6880<class_8110>> damageTypes = new ArrayList<>();
        damageTypes.add(livingEntity.method_48923().method_48807(null).method_48793());
        return damageTypes;
    }
}
