/*
 * Launches a vanilla fireball in the player's look direction once the cooldown has elapsed. The
 * cooldown is set before the side check, so it is recorded on both client and server, while only
 * the server spawns the entity.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1799;

public class AbilityFireball extends ThematicAbility {
    public AbilityFireball(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        super.press(playerEntity, itemStack);

        if (getCooldown(playerEntity) <= 0) {
            setCooldown(playerEntity, cooldown(playerEntity));

            // getLevel() is passed as the fireball's explosion power.
            if (!playerEntity.method_37908().method_8608()) {
                // Pushed along the player's look each tick.
                class_1674 fireballEntity = new class_1674(playerEntity.method_37908(), playerEntity, playerEntity.method_5720().field_1352, playerEntity.method_5720().field_1351, playerEntity.method_5720().field_1350, getLevel());
                // The spawn point is the eye position lowered by 0.125 and moved one block along
                // the look vector; eyes at y 65.62 looking level along +x give (x + 1, 65.495),
                // clear of the player.
                fireballEntity.method_33574(
                        playerEntity.method_33571().method_1023(
                                0, 0.125, 0)
                                .method_1019(playerEntity.method_5720().method_1021(1)
                                )
                );
                playerEntity.method_37908().method_8649(fireballEntity);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(25)
                .build();
    }
}
