/*
 * On the server, spawns a tentacle entity, moves it to whatever the player is looking at within 18
 * blocks and plays its throw animation. The cooldown is charged only when that look ray hits
 * something, so a miss still spawns a tentacle but leaves the ability ready.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.living.EntityTentacle;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_239;

public class AbilityTentacleThrow extends ThematicAbility {

    public AbilityTentacleThrow(String id, ThematicAbility.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 itemStack) {
        super.press(playerEntity, itemStack);

        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            EntityTentacle entityTentacle = new EntityTentacle(playerEntity.method_37908(), playerEntity);

            // A raycast of 18 blocks with tick delta 1 that ignores fluids.
            final class_239 result = playerEntity.method_5745(18d, 1, false);
            if (result.method_17783() != class_239.class_240.field_1333) {
                // On a hit the tentacle is placed at the hit point with the player's yaw and
                // pitch; on a miss it keeps the position its constructor gave it.
                entityTentacle.method_5641(
                        result.method_17784().field_1352,
                        result.method_17784().field_1351,
                        result.method_17784().field_1350,
                        playerEntity.method_36454(),
                        playerEntity.method_36455());
            }

            playerEntity.method_37908().method_8649(entityTentacle);
            // The animation is triggered after spawning, on the controller named
            // tentacle_controller.
            entityTentacle.triggerAnim("tentacle_controller", "throw");

            if (!result.method_17783().equals(class_239.class_240.field_1333)) {
                incrementCooldown(playerEntity, cooldown(playerEntity));
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(20)
                .damage(20d)
                .build();
    }
}
