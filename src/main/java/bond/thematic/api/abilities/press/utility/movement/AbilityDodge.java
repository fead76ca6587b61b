/*
 * On the server side only, and only when method_24828 passes and no cooldown is left, gives the
 * player a ThematicStatusEffects.field_5907 effect and starts a ChargeEffect charge. The charge
 * gets zero for its four trailing values. getDefaultData lists a duration of 3, but press uses
 * fixed numbers for the effect rather than reading duration.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ChargeEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityDodge extends ThematicAbility {

    // purpose - provide brief invulnerability
    public AbilityDodge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().field_9236) return;

        if(!playerEntity.method_24828()) return;

        if(getCooldown(playerEntity) <= 0) {
            // The 10 and 99 are fixed here and do not come from duration(playerEntity) or any
            // other option.
            playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5907, 10, 99), null);
            // Passes 0 for the last four arguments where the other charge abilities pass 6.5f, 1f,
            // 6.5f and damage.
            ChargeEffect.effect(playerEntity, this.getId(),cooldown(playerEntity), (float) range(playerEntity), 0.15f, (float) range(playerEntity), 0f, 0f, 0f, 0f);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(3).cooldown(14).range(6.0D).build();
    }

}
