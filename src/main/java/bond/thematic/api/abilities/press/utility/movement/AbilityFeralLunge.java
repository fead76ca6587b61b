/*
 * A lunge on the server. press requires the player to pass both method_24828 and method_5624 and
 * to have no cooldown left. It then sets the cooldown, plays the lunge animation and schedules two
 * tasks. The first runs at once and adds a push along the look direction with a fixed upward part.
 * The second runs 175 ms later and damages the first living entity found in a box shifted out
 * along the look direction. isBlocked mirrors the two press checks before deferring to the parent,
 * and tick only defers to the parent.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;

public class AbilityFeralLunge extends ThematicAbility {

    public AbilityFeralLunge(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().field_9236) return;

        if(!playerEntity.method_24828()) return;

        if(!playerEntity.method_5624()) return;

        if(getCooldown(playerEntity) <= 0) {
            // The cooldown is set before anything is scheduled, so a second press while the tasks
            // are pending is already refused.
            setCooldown(playerEntity, cooldown(playerEntity));
            ThematicAbility.triggerAnimation(playerEntity, "lunge");

            // The scheduler hands these tasks to the server thread, and the look direction is
            // read again when each one runs.
            scheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
                double directionX = playerEntity.method_5720().field_1352;
                double directionZ = playerEntity.method_5720().field_1350;
                // Adds 1.25 times the look X and Z plus a fixed 0.8 on Y; looking along +Z gives
                // an added (0, 0.8, 1.25).
                playerEntity.method_18799(playerEntity.method_18798().method_1031(directionX * 1.25, 0.8, directionZ * 1.25));
                playerEntity.field_6007 = true;
                playerEntity.field_6037 = true;
            }), 0, TimeUnit.MILLISECONDS);

            // Hit the first living entity in a box pushed out along the look direction
            scheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
                // Range and direction are read when this task runs, 175 ms after the press; with
                // the default 6 the box spans 12 units on each axis and its centre moves 6 units
                // along the full look vector, Y included.
                float range = (float) range(playerEntity);
                double directionX = playerEntity.method_5720().field_1352 * range;
                double directionY = playerEntity.method_5720().field_1351 * range;
                double directionZ = playerEntity.method_5720().field_1350 * range;

                class_238 attackBox = new class_238(
                        playerEntity.method_23317() - range, playerEntity.method_23318() - range, playerEntity.method_23321() - range,
                        playerEntity.method_23317() + range, playerEntity.method_23318() + range, playerEntity.method_23321() + range
                        ).method_989(directionX, directionY, directionZ);

                // Only entities that are class_1309 instances pass the filter.
                List<class_1297> targets = playerEntity.method_37908().method_8333(playerEntity, attackBox, (entity) -> entity instanceof class_1309);

                if(!targets.isEmpty()) {
                    // Only the first entry of the list is hit, whatever its distance, and nothing
                    // here sorts the list.
                    class_1297 target = targets.get(0);
                    target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                }

            }), 175, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!livingEntity.method_24828()) return true;

        if(!livingEntity.method_5624()) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(12).damage(21D).range(6.0D).build();
    }
}
