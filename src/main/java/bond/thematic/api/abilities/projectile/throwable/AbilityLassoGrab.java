/*
 * Throws a lasso projectile from the player's eye height, then adds the configured cooldown, 20 by
 * default. A press while the cooldown is positive does nothing beyond the parent press.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.living.EntityLassoProjectile;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityLassoGrab extends ThematicAbility {

    public AbilityLassoGrab(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        super.press(playerEntity, itemStack);

        if (getCooldown(playerEntity) > 0) {
            return;
        }

        final EntityLassoProjectile entityLassoProjectile = new EntityLassoProjectile(playerEntity.method_37908(), playerEntity);
        entityLassoProjectile.method_7432(playerEntity);

        // Y is the feet height plus the current pose's eye height, so the throw starts at eye
        // level.
        entityLassoProjectile.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + playerEntity.method_18381(playerEntity.method_18376()), playerEntity.method_23321());
        // Speed 2 is a third of the knife-type throws' 6, with the same 0.8 divergence.
        entityLassoProjectile.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 2, 0.8F);

        playerEntity.method_37908().method_8649(entityLassoProjectile);
        // The cooldown is added only after the lasso is spawned.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(20)
                .build();
    }
}
