/*
 * Reuses AbilityPunch's press behaviour, adding CRIPPLE to the inherited statusEffects list. On
 * the client it also plays a sound at the player when the ability is off cooldown. Its defaults
 * set cooldown to 50 and damage to 70.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.passive.status.AbilityPunch;
import bond.thematic.api.abilities.triggers.ApplyStatusEffects;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AbilityCripple extends AbilityPunch implements ApplyStatusEffects
{

    public AbilityCripple(String abilityId, AbilityType type)
    {
        super(abilityId, type);
        this.statusEffects.add(ThematicStatusEffects.CRIPPLE);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack)
    {
        // The sound check runs before super.press, so it sees the cooldown as it stood before this
        // press; only the client side plays the sound.
        if (playerEntity.method_37908().field_9236)
        {
            if(this.getCooldown(playerEntity) <= 0)
            {
                // Played at the player's block position with volume 10 and pitch 1.
                playerEntity.method_37908().method_8396(playerEntity, playerEntity.method_24515(), class_3417.field_14670, class_3419.field_15248, 10F, 1F);
            }
        }

        super.press(playerEntity, armorStack);
    }

    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .cooldown(50)
                .damage(70)
                .duration(3)
                .range(8.0D)
                .amplifier(3)
                .build();

    }

}
