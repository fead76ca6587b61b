/*
 * Each tick, while the player has this ability, removes the status effect
 * ThematicStatusEffects.field_5899 if the player has it. The effect is therefore cleared on the
 * next tick this ability runs. serverEvents only defers to the base class.
 */
package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class ImmunityPoison extends ThematicAbility {
    public ImmunityPoison(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if(hasAbility(playerEntity, getId())) {
            // The presence check skips the removal call when the effect is not there.
            if(playerEntity.method_6059(ThematicStatusEffects.field_5899)){
                playerEntity.method_6016(ThematicStatusEffects.field_5899);
            }
        }
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
    }
}
