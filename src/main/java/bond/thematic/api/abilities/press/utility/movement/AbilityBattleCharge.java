/*
 * Runs a charge on the server side only, and only when the player passes the method_24828 check
 * and has no cooldown left. It plays a sound at the player's position and hands the charge to
 * ChargeEffect.effect, passing this ability's cooldown, range and damage. isBlocked adds the same
 * method_24828 condition on top of the parent's rules. getDefaultData supplies cooldown 14, damage
 * 50 and range 6.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ChargeEffect;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AbilityBattleCharge extends ThematicAbility {

    public AbilityBattleCharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Everything below runs only where field_9236 is false, so the sound and the charge are
        // started once rather than on both sides.
        if(playerEntity.method_37908().field_9236) return;

        if(!playerEntity.method_24828()) return;

        if(getCooldown(playerEntity) <= 0) {
            playerEntity.method_37908().method_8465(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_17266, class_3419.field_15248, 25F, 1F, 0L);
            // This method sets no cooldown itself; it only passes cooldown(playerEntity) on to
            // ChargeEffect, with range given twice as a float.
            ChargeEffect.effect(playerEntity, this.getId(),cooldown(playerEntity), (float) range(playerEntity), 0.15f, (float) range(playerEntity), 6.5f, 1f, 6.5f, (float) damage(playerEntity));
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!livingEntity.method_24828()) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(14).damage(50D).range(6).build();
    }
    
}
