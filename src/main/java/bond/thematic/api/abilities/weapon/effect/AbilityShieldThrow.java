/*
 * Throws a WWShield from the player's class_1304.field_6171 slot as an EntityShieldThrown. press
 * continues only on a class_3218 world with no cooldown left. It builds the thrown entity from the
 * shield, launches it, passes the stack to the inventory's method_7378 and then adds
 * cooldown(playerEntity). isBlocked disables the ability whenever that slot holds no
 * ThematicShield.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.WWShield;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public class AbilityShieldThrow extends ThematicAbility {
    public AbilityShieldThrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!(playerEntity.method_37908() instanceof class_3218 world))  {
            return;
        }

        if(getCooldown(playerEntity) > 0) {
            return;
        }

        class_1799 weapon = playerEntity.method_6118(class_1304.field_6171);

        // The cooldown is added only when a WWShield is found, so a press with any other item
        // costs nothing.
        if(weapon.method_7909() instanceof WWShield wwShield) {
            // The cast expects createThrowable to return an EntityShieldThrown; any other type
            // throws ClassCastException.
            EntityShieldThrown thrownShield = (EntityShieldThrown) wwShield.createThrowable(world, weapon, playerEntity);
            thrownShield.throwShield(playerEntity, weapon);
            playerEntity.method_31548().method_7378(weapon);
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }

    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1799 weapon = livingEntity.method_6118(class_1304.field_6171);
        // This accepts any ThematicShield, a wider test than the WWShield check in press, so other
        // shields leave the ability unblocked but do nothing when pressed.
        if(!(weapon.method_7909() instanceof ThematicShield)) {
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(32)
                .build();
    }
}
