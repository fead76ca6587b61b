/*
 * Throws a flashbang entity from the player's eyes when the ability is off cooldown. It extends
 * the grenade ability but replaces both its press and its defaults, so none of the grenade's
 * launch or damage settings apply.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.thrown.EntityFlashbang;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityFlashbang extends AbilityGrenade {
    public AbilityFlashbang(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        // There is no side check, so the flashbang is built and spawned on whichever side runs
        // press.
        if (getCooldown(playerEntity) <= 0) {
            setCooldown(playerEntity, cooldown(playerEntity));

            EntityFlashbang flashbang = new EntityFlashbang(playerEntity.method_37908(), playerEntity);
            flashbang.method_7432(playerEntity);
            flashbang.method_33574(playerEntity.method_33571());
            // Speed 2.85 with divergence 1, a little slower than the grenade's 3.
            flashbang.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 2.85f, 1);
            playerEntity.method_37908().method_8649(flashbang);
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(30)
                .build();
    }
}
