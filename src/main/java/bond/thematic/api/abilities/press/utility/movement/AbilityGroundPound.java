/*
 * A leap followed by a slam on landing. press, on the server with method_24828 passing and no
 * cooldown left, calls groundPound. groundPound stores an inAir flag keyed by ability id and
 * schedules three tasks: an upward push at once, a downward push of method_31600 at 1350 ms, and
 * clearing the flag at 3000 ms. The slam itself runs in the FallCallback listener registered by
 * serverEvents. A fall by a class_3222 whose flag is set clears the flag, damages, confuses and
 * lifts each aoeTargets entity in range, and spawns a particle ring. getImmunities reports one
 * damage type for the wearer.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class AbilityGroundPound extends ThematicAbility {

    public AbilityGroundPound(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Static and keyed by abilityID, so other code can call it with its own animation and
     * strength; a null animation skips the animation call.
     */
    public static void groundPound(class_1657 playerEntity, String animation, float strength, String abilityID) {
        if(playerEntity.method_37908().field_9236) return;

        if(animation != null) ThematicAbility.triggerAnimation(playerEntity, animation);

        // The flag is stored before any task runs, so a fall caught even before the upward push
        // would already trigger the slam.
        ThematicAbility.storeBoolean(playerEntity, "inAir" + abilityID, true);

        scheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
            playerEntity.method_18799(playerEntity.method_18798().method_1031(0, strength, 0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        }), 0, TimeUnit.MILLISECONDS);

        scheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
            // The downward change uses the world's method_31600 value, not strength.
            playerEntity.method_18799(playerEntity.method_18798().method_1023(0, playerEntity.method_37908().method_31600(), 0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        }), 1350, TimeUnit.MILLISECONDS);

        // Clearing at 3000 ms closes the window, so a fall after that no longer slams; if a
        // landing already cleared it, this just stores false again.
        scheduler.schedule(() -> playerEntity.method_5682().execute(() -> {
            ThematicAbility.storeBoolean(playerEntity, "inAir" + abilityID, false);
        }), 3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // A new list on each call, holding a single entry taken from the entity's method_48923
        // sources.
        ArrayList<class_6880<class_8110>> immunities = new ArrayList<>();

        immunities.add(living.method_48923().method_48827().method_48793());

        return immunities;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        FallCallback.EVENT.register(entity -> {
            // Only class_3222 entities with this ability's flag set get the slam, and the flag is
            // cleared first so one landing fires it once.
            if(entity instanceof class_3222 playerEntity && ThematicAbility.getBoolean(playerEntity, "inAir" + this.getId())) {

                ThematicAbility.storeBoolean(playerEntity, "inAir" + this.getId(), false);

                // Range is used for all three box sizes, so the default gives 5.5 on each.
                aoeTargets(playerEntity, (float) range(playerEntity), (float) range(playerEntity), (float) range(playerEntity)).forEach((target) -> {
                    target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

                    // CONFUSION is added only when absent, so a target that already has it keeps
                    // its present timer rather than being reset to 25.
                    if(!target.method_6059(ThematicStatusEffects.CONFUSION))
                        target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 25, 1));

                    target.method_18799(target.method_18798().method_1031(0, 0.75, 0));
                    target.field_6007 = true;
                    target.field_6037 = true;
                });

                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(1.25f, 4f, 100, ThematicParticleTypes.field_17431));
            }
        });
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Replaces the parent check entirely, so failing method_24828 is the only block.
        return !livingEntity.method_24828();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(isBlocked(playerEntity)) return;

        if(playerEntity.method_37908().field_9236) return;

        if(getCooldown(playerEntity) <= 0) {
            groundPound(playerEntity, getAnimation(), 1.5f, this.getId());

            // The cooldown is added right after scheduling, while the slam itself may land seconds
            // later.
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    public String getAnimation() {
        return "groundpound";
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(28).damage(30D).range(5.5D).build();
    }

}
