/*
 * Each tick, for a player who has the ability, spawns four particles on alternate ticks, and only
 * on the server side. The player must be off the ground, and must not be dropping with method_6128
 * false. The particle heights depend on whether method_6128 holds. The guards run in order and any
 * one of them returns early, while the superclass tick always runs first.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class PropelledFlight extends ThematicAbility {
    public PropelledFlight(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void localEvents() {
        super.localEvents();
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (!hasAbility(playerEntity, getId())) return; // only activate for player with the ability
        if (playerEntity.method_24828()) return; // player has to be in air to activate particles
        if (playerEntity.field_6036 > playerEntity.method_23318() && !playerEntity.method_6128()) return; // don't propel the player if they're just falling normally
        if (playerEntity.method_37908().method_39224() % 2 == 0) return; // spawn particles every second tick
        // The parity guard above passes when method_39224 is odd: at 7 the particles spawn, at 8
        // the method returns.
        if (!playerEntity.method_37908().field_9236) {
            boolean fallFlying = playerEntity.method_6128();

            double armYOffset = fallFlying ? -0.125 : 11.875;
            double legYOffset = fallFlying ? -0.875 : 0.375;

            // The four calls are mirrored pairs, ±6.0 with the arm height and ±2.0 with the leg
            // height, and all other arguments are shared.
            createParticle(playerEntity, ThematicParticleTypes.field_27783, 6.0, armYOffset, 0.0, 0.0, -1.0, 0.0);
            createParticle(playerEntity, ThematicParticleTypes.field_27783, -6.0, armYOffset, 0.0, 0.0, -1.0, 0.0);
            createParticle(playerEntity, ThematicParticleTypes.field_11240, -2.0, legYOffset, 0.0, 0.0, -1.0, 0.0);
            createParticle(playerEntity, ThematicParticleTypes.field_11240, 2.0, legYOffset, 0.0, 0.0, -1.0, 0.0);
        }
    }
}
