/*
 * Press attack that, when off cooldown, applies a 20-tick status effect at amplifier 100 to the
 * user and starts the thunderclap animation on the server. Two delayed tasks then emit a particle
 * at 125 ms and, at 750 ms, play the clap sound and damage and shove every area target along the
 * facing captured at press time.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.TwoHandedAnimation;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.sound.ThematicSounds;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3419;

public class AbilityThunderClap extends ThematicAbility implements TwoHandedAnimation {
    /**
     * The shared scheduler, counting wall-clock delays, not game ticks; each task hands its work
     * to the server thread.
     */
    ScheduledExecutorService abilityScheduler = scheduler;

    public AbilityThunderClap(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The cooldown check gates both sides, but incrementCooldown sits outside the server
        // check, so client and server each add the cooldown.
        if (getCooldown(playerEntity) <= 0) {
            if (!playerEntity.method_37908().field_9236) {
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 20, 100));
                AnimationManager.triggerAnimation(playerEntity, "thunderclap");

                // The facing is captured here, so turning during the 750 ms delay does not change
                // the shove direction.
                double directionX = playerEntity.method_5720().field_1352;
                double directionZ = playerEntity.method_5720().field_1350;

                // Delays are counted from the press, and the work is posted back through execute
                // so it runs off the scheduler thread.
                abilityScheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
                    shootParticle(playerEntity, class_2398.field_38908, 10, 0, 1, 1);
                }), 125, TimeUnit.MILLISECONDS);

                abilityScheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
                    playerEntity.method_37908().method_8396(
                            null,
                            playerEntity.method_24515(),
                            ThematicSounds.THUNDER_CLAP,
                            class_3419.field_15248,
                            1.0f, 1.0f
                    );

                    // Range and damage are read when the strike fires, not at the press.
                    aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> {
                        entity.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        // The shove adds to current velocity: facing straight along +X gives (1,
                        // 0), so 8 is added to X.
                        entity.method_18799(entity.method_18798().method_1031(directionX * 8, 0, directionZ * 8));
                        entity.field_6007 = true;
                        entity.field_6037 = true;
                    });
                }), 750, TimeUnit.MILLISECONDS);
            }
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(16).damage(25).range(5.5).build();
    }
}
