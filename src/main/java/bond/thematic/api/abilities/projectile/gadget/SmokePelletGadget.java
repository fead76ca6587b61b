package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * # Custom Smoke Pellet Gadget
 *
 * ## Description
 *
 * The Smoke Pellet Gadget is a throwable gadget that blinds entities
 * within a certain radius on impact. This gadget is a ThematicGadget and
 * applies a Blindness effect to the entities within a 5-block radius on
 * impact with a block or an entity.
 * 
 */
public class SmokePelletGadget extends ThematicGadget {

    /**
     * Constructor for the SmokePellet Gadget.
     *
     * @param throwableID The unique ID of the gadget.
     * @param type The type of the gadget.
     * @param cooldown The cooldown duration of the gadget.
     */
    public SmokePelletGadget(String throwableID, Type type, float cooldown) {
       super(throwableID, type, cooldown);
    }

    /**
     * Handles the collision of the gadget with other entities or blocks.
     * Applies the blindness effect to every entity the thrower can hit
     * within a 5-block radius around the impact point.
     * This method also spawns a circle particle around the entity's position.
     *
     * @param entity The entity associated with the collision.
     * @param hitResult The hit result indicating the type and location of the collision.
     */
    @Override
    public void onCollision(ThematicThrowableEntity entity, class_239 hitResult) {
        // A miss returns before the discard at the end, so the pellet stays alive and keeps
        // flying.
        if (hitResult.method_17783().equals(class_239.class_240.field_1333)) {
            return;
        }

        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {
            // blind entities in a 5-block radius around the entity's impact point
            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 5).forEach((target) -> {
                // Only affect entities the thrower is allowed to hit
                if (entity.method_24921() != null && entity.method_24921() instanceof class_1309 owner) {
                    // The owner is checked per target, so an ownerless pellet or a non-living
                    // owner affects nobody, though the particles still spawn.
                    if (target.thematic$canHit(owner)) {
                        // 60 ticks is 3 seconds at amplifier 2 (level III), with ambient and
                        // visible particles both off.
                        target.method_6092(new class_1293(ThematicStatusEffects.field_5919, 60, 2, false, false));
                    }
                }
            });

            // Spawn particle around the entity's position
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(), entity.method_19538(), new CircleParticle(1.25F, 3.0F, 64, ThematicParticleTypes.field_17431));
        }

        // Any block or entity impact removes the pellet, after the effect and particles have been
        // applied.
        entity.method_31472();
    }

}
