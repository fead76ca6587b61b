package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityDragonBeam;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * This class represents the Dragon Beam Ability, which is a custom ability for a player to shoot a beam of energy.
 * The Dragon Beam Ability is a type of ranged attack (Projectile Ability).
 * 
 */
public class AbilityDragonBeam extends ThematicAbility {

    /**
     * Constructs an instance of {@link AbilityDragonBeam}.
     * 
     * @param abilityId the ID of the ability
     * @param type      the type of the ability
     */
    public AbilityDragonBeam(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * This ability registers no local events.
     */
    @Override
    public void localEvents() {}

    /**
     * Handles the logic for the Dragon Beam Ability's continuous execution.
     * If the Ability is being held down by the player, a new EntityDragonBeam is created and shot forward.
     * If no ability is being held down, the cooldown is decremented.
     * 
     * @param playerEntity the player using the ability
     * @param armorStack   the ItemStack containing the player's armor
     * @param tickCooldown the tick cooldown flag
     */
    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Default the duration of how long the particle can be shot to 10 seconds
        int duration = 10;

        // If the duration is complete, stop the player from holding the ability
        if (this.getCooldown(playerEntity) >= duration * 20) {
            // The cooldown counter works as a hold timer here: 10 × 20 = 200 ticks, that is 10
            // seconds, then holding is cut off.
            ThematicAbility.stopHolding(playerEntity, this.getId());
        }

        // A new beam entity is spawned on every tick the ability stays held.
        if (ThematicAbility.isHeldDown(playerEntity, this.getId())) {
            // Execute Dragon Beam Ability
            EntityDragonBeam dragonBeam = new EntityDragonBeam(playerEntity);
            // Zero roll, speed 100 and zero divergence make the beam fly fast and straight along
            // the player's look.
            dragonBeam.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 100.0F, 0.0F);

            // Set the position of the Dragon Beam to the player's eye position
            dragonBeam.method_5814(playerEntity.method_23317(), playerEntity.method_23320(), playerEntity.method_23321());

            // Set the owner of the Dragon Beam to be the player using the ability
            dragonBeam.method_7432(playerEntity);

            playerEntity.method_37908().method_8649(dragonBeam);
            incrementCooldown(playerEntity, 1);
        } else if (!ThematicHelper.hasAbilityHeldDown(playerEntity)) {
            // Recovery only happens while no ability at all is held, so holding any other ability
            // pauses it.
            decrementCooldown(playerEntity);
        }
    }

}
