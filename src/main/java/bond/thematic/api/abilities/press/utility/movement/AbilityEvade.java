/*
 * On the server with no cooldown left, gives the player a ThematicStatusEffects.field_5907 effect
 * for 20 and changes their velocity by the horizontal look components scaled by 7, then adds the
 * cooldown. Unlike Dodge and the charges, press here has no method_24828 check, so it also works
 * when that check would fail.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityEvade extends ThematicAbility {
    public AbilityEvade(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().field_9236) return;

        if(getCooldown(playerEntity) > 0) return;

        double directionX = playerEntity.method_5720().field_1352;
        double directionZ = playerEntity.method_5720().field_1350;
        playerEntity.method_37222(new class_1293(ThematicStatusEffects.field_5907, 20, 99), null);
        // Only X and Z change, by 7 times the look components, with Y given 0; looking along +X
        // (1, 0) changes X by 7 and leaves Z as it was.
        playerEntity.method_18799(playerEntity.method_18798().method_1023(directionX * 7, 0, directionZ * 7));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;

        // Uses incrementCooldown here, where the charge abilities use setCooldown or leave the
        // cooldown to ChargeEffect.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(14)
                .build();
    }
}
