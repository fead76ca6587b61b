/*
 * Timed ability that keeps the player's view on their current target while active. press starts it
 * on the server for its duration when no cooldown is left. Each server tick that isBlocked allows,
 * the player is turned toward the target, and temporarilyActive then runs the active timer.
 * isBlocked enforces the range: a target beyond range blocks the ability unless the main-hand item
 * is a GunItem and not a ThematicBowItem.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.weapon.ThematicBowItem;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

public class AbilityDeadlyAim extends ThematicAbility {
    public AbilityDeadlyAim(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if(playerEntity.method_37908().field_9236) return;
        if(getCooldown(playerEntity) <= 0) {
            setActive(playerEntity, getId(), duration(playerEntity), true);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if(playerEntity.method_37908().field_9236) return;
        // A blocked tick returns before temporarilyActive, so the timer does not advance while the
        // target is too far away.
        if(isBlocked(playerEntity)) return;

        if(isActive(playerEntity, getId())){
            class_1297 target = getTarget(playerEntity);
            if(target != null) {
                // The aim point is the target's position raised by 1.25; a target at y 64 is aimed
                // at y 65.25.
                playerEntity.method_5702(class_2183.class_2184.field_9851, target.method_19538().method_1031(0,1.25f, 0));
            }
        }

        temporarilyActive(playerEntity, this);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1297 target = EntityComponents.TARGET.get(livingEntity).getTarget(livingEntity.method_37908());
        // With no target there is no distance to check, so the ability is not blocked.
        if (target == null) return false;

        // Holding a gun (rather than a bow) ignores the range limit
        if (!(livingEntity.method_6047().method_7909() instanceof ThematicBowItem) && livingEntity.method_6047().method_7909() instanceof GunItem) return false;

        float distance = livingEntity.method_5739(target);
        float maxDistance = (float) range(livingEntity);

        // A distance equal to range still counts as in range; with the default range of 25, a
        // target exactly 25.0 away does not block.
        return  distance > maxDistance;
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(40)
                .range(25D)
                .build();
    }
}
