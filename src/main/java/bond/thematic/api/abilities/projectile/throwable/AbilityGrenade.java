/*
 * Throws a grenade entity from the player's eyes once the ability's cooldown has run out. The
 * flashbang and molotov abilities extend this class and override both press and the defaults.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.thrown.EntityGrenade;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityGrenade extends ThematicAbility {
    public AbilityGrenade(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        if (getCooldown(playerEntity) <= 0) {
            // The cooldown is set before spawning and there is no side check, so this runs on
            // whichever side calls press.
            setCooldown(playerEntity, cooldown(playerEntity));

            EntityGrenade grenade = new EntityGrenade(playerEntity.method_37908(), playerEntity);
            grenade.method_7432(playerEntity);
            grenade.method_33574(playerEntity.method_33571());
            // Speed 3 with divergence 1.
            grenade.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 3, 1);
            playerEntity.method_37908().method_8649(grenade);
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
