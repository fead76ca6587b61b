/*
 * A charge that later stuns a stored target. press, on the server with no cooldown left and
 * passing isBlocked and method_24828, starts a ChargeEffect charge and sets the cooldown. tick
 * runs the parent tick and then works a per-player timeTargeted integer. While the ability is
 * active and the count has reached 80, it stuns the entity stored under "target", ends the active
 * state with the full cooldown and resets the count to 0. Otherwise it adds one to the count.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.ChargeEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityShoulderCharge extends ThematicAbility {

    public AbilityShoulderCharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        // The else branch adds one on every tick that does not stun, including ticks when the
        // ability is inactive, so the count may already be 80 or more when the ability turns
        // active.
        if (isActive(playerEntity, getId()) && getInteger(playerEntity, "timeTargeted" + getId()) >= 80) {
            // Looked up under the plain key "target", not one suffixed with the id; anything that
            // is not a class_1309, null included, skips only the stun, and the state is still
            // ended.
            class_1297 target = ThematicAbility.getEntity(playerEntity, "target", playerEntity.method_5770());

            if (target instanceof class_1309 living) {
                living.method_37222(new class_1293(ThematicStatusEffects.STUN, 35, 2), null);
            }

            setActive(playerEntity, getId(), cooldown(playerEntity), false);
            // Resetting to 0 makes the count start again from zero after the stun.
            storeInteger(playerEntity, "timeTargeted" + getId(), 0);
        } else {
            storeInteger(playerEntity, "timeTargeted" + getId(), getInteger(playerEntity, "timeTargeted" + getId()) + 1);
        }
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(getCooldown(playerEntity) > 0) return;

        if(isBlocked(playerEntity)) return;

        if(playerEntity.method_37908().method_8608()) return;

        if(!playerEntity.method_24828()) return;

        if(getCooldown(playerEntity) <= 0) {
            // Same arguments as AbilityBattleCharge, with this ability's own cooldown, range and
            // damage.
            ChargeEffect.effect(playerEntity, this.getId(),cooldown(playerEntity), (float) range(playerEntity), 0.15f, (float) range(playerEntity), 6.5f, 1f, 6.5f, (float) damage(playerEntity));
            setCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!livingEntity.method_24828()) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
            return new DefaultOptions.Builder().cooldown(20).damage(50D).range(6.0D).build();
    }

}
