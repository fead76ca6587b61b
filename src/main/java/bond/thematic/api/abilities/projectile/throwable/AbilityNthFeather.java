/*
 * Throws a feather projectile from eye height in a fast flight with slight spread, then adds the
 * configured cooldown. The early return keeps presses during the cooldown from spawning anything.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.thrown.EntityNthFeather;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityNthFeather extends ThematicAbility {

    public AbilityNthFeather(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        // The parent press runs before the cooldown test, so it runs even when this press ends
        // early.
        super.press(playerEntity, itemStack);

        if (getCooldown(playerEntity) > 0) {
            return;
        }

        final EntityNthFeather entityNthFeather = new EntityNthFeather(playerEntity.method_37908(), playerEntity);
        entityNthFeather.method_7432(playerEntity);

        // Y is the feet height plus the current pose's eye height, so a crouching player throws
        // from lower down.
        entityNthFeather.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + playerEntity.method_18381(playerEntity.method_18376()), playerEntity.method_23321());
        entityNthFeather.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 6F, 0.8F);

        playerEntity.method_37908().method_8649(entityNthFeather);
        // The cooldown is added only after the spawn, on this path alone.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }


    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(24)
                .build();
    }
}
