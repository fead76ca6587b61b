/*
 * A delayed area hit with no leap. On a press that passes the method_8608 check, has no cooldown
 * and is not blocked, it adds the cooldown, plays the tremor animation and schedules groundPound
 * 2000 ms later on the server thread. groundPound damages each entity aoeTargets returns and adds
 * 0.5 to its vertical velocity.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityGroundPoundNoJump extends ThematicAbility {

    /**
     * The shared scheduler, counting a wall-clock delay; the task hands its work to the server
     * thread.
     */
    ScheduledExecutorService abilityScheduler;

    public AbilityGroundPoundNoJump(String abilityId, AbilityType type) {
        super(abilityId, type);
        abilityScheduler = scheduler;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Overrides without calling the parent, so failing method_24828 is the only block.
        return !livingEntity.method_24828();
    }
    /**
     * Checks field_9236 itself; the middle box size is half the range, so the default 5.5 gives
     * 5.5, 2.75 and 5.5.
     */
    public void groundPound(class_1657 playerEntity) {
        if (!playerEntity.method_37908().field_9236) {
            aoeTargets(playerEntity, (float) range(playerEntity), (float) range(playerEntity) / 2f, (float) range(playerEntity)).forEach((entity) -> {
                // The damage source is built from each target's own method_48923, with the player
                // passed in.
                entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

                entity.method_18799(entity.method_18798().method_1031(0, 0.5, 0));
                entity.field_6007 = true;
                entity.field_6037 = true;
            });
        }
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // The cooldown is added at the press, so the 2000 ms wait leaves no gap for a second
        // press.
        if (!playerEntity.method_37908().method_8608() && getCooldown(playerEntity) <= 0 && !isBlocked(playerEntity)) {
            incrementCooldown(playerEntity, cooldown(playerEntity));
            ThematicAbility.triggerAnimation(playerEntity, getAnimation());

            abilityScheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
                // Range and damage are read when the task runs, not at the moment of the press.
                groundPound(playerEntity);
            }), 2000, TimeUnit.MILLISECONDS);
        }
    }

    public String getAnimation() {
        return "tremor";
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(28).damage(30D).range(5.5D).build();
    }
}
