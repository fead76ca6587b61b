/*
 * Throws a teeth projectile from the player's eyes when the ability is off cooldown, and sets a
 * cooldown scaled by the player's utility stat.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.thrown.EntityTeeth;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityChatteringTeeth extends ThematicAbility {
    public AbilityChatteringTeeth(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        if (getCooldown(playerEntity) <= 0) {
            // The cooldown is the utility stat times 14, truncated: a utility of 1.5 gives 21, and
            // anything below about 0.072 gives 0.
            this.setCooldown(playerEntity, (int) (ThematicHelper.getUtility(playerEntity) * 14.0));

            EntityTeeth teethEntity = new EntityTeeth(playerEntity.method_37908(), playerEntity);
            teethEntity.method_33574(playerEntity.method_33571());
            // Launch speed 1 with divergence 1 along the player's pitch and yaw.
            teethEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 1, 1);
            playerEntity.method_37908().method_8649(teethEntity);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(25)
                .damage(70d)
                .build();
    }
}
