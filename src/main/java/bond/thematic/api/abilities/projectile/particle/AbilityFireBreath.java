package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityFireBreath;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fire Breath Ability to shoot fire breath.
 * 
 */
public class AbilityFireBreath extends ThematicAbility {

    /**
     * Constructs an instance of {@link AbilityFireBreath}.
     * 
     * @param abilityId the ID of the ability
     * @param type      the type of the ability
     */
    public AbilityFireBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Defines the behavior that occurs every tick.
     * 
     * @param playerEntity the player using the ability
     * @param armorStack   the ItemStack containing the player's armor
     * @param tickCooldown the tick cooldown flag
     */
    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Stop holding if this ability has no more energy or another breath/vision ability is held down.
        if (this.getCooldown(playerEntity) >= this.cooldown(playerEntity)
            || ThematicAbility.isHeldDown(playerEntity, "super_breath")
            || ThematicAbility.isHeldDown(playerEntity, "heat_vision")) {
            // Holding is stopped before the held check below, so no breath is fired on the tick
            // the limit is reached.
            ThematicAbility.stopHolding(playerEntity, this.getId());
        }

        // Shoot a Fire Breath projectile if the ability is held down
        if (ThematicAbility.isHeldDown(playerEntity, this.getId())) {
            // Create a new Fire Breath projectile and shoot it
            EntityFireBreath fireBreathEntity = new EntityFireBreath(playerEntity.method_37908(), playerEntity, 0.04F * getCooldown(playerEntity));
            // Damage grows with the counter at 0.04 per point: a counter of 50 gives 2.0.
            fireBreathEntity.method_7432(playerEntity);
            fireBreathEntity.method_33574(playerEntity.method_33571());
            // Zero roll, speed 2.5 and zero divergence make the breath go straight along the look
            // direction.
            fireBreathEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 2.5F, 0.0F);
            playerEntity.method_37908().method_8649(fireBreathEntity);

            // While solar absorption is active, increase the cooldown more than usual
            if (ThematicAbility.isActive(playerEntity, "solar_absorption")) this.incrementCooldown(playerEntity, 2);
            else if (ThematicAbility.isActive(playerEntity, "lunar_absorption")) this.incrementCooldown(playerEntity, 1);
            else this.incrementCooldown(playerEntity, 1);
        } else {
            // Idle recovery per tick is 1 normally, 2 under lunar and 3 under solar absorption; a
            // counter of 90 needs 30 idle ticks under solar.
            boolean solarAbsorptionActive = ThematicAbility.isActive(playerEntity, "solar_absorption");
            boolean lunarAbsorptionActive = ThematicAbility.isActive(playerEntity, "lunar_absorption");

            // With either absorption active, recovery continues even while another ability is
            // held.
            if (solarAbsorptionActive || lunarAbsorptionActive || !ThematicHelper.hasAbilityHeldDown(playerEntity)) {
                // Reduce the cooldown of this ability by 1 point when the key isn't held
                this.decrementCooldown(playerEntity);
                // Remove cooldown on top if the player is currently absorbing energy

                if (solarAbsorptionActive) {
                    // Triple ability cooldown reduction if currently absorbing solar energy
                    this.decrementCooldown(playerEntity);
                    this.decrementCooldown(playerEntity);
                } else if (lunarAbsorptionActive) {
                    // Double ability cooldown reduction if currently absorbing lunar energy
                    this.decrementCooldown(playerEntity);
                }
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(10)
                .build();
    }
}
