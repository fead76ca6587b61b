package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityFrostBreath;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

public class AbilityFrostBreath extends ThematicAbility {

    public AbilityFrostBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Default duration is 10, set in getDefaultData below.
        int duration = duration(playerEntity);

        // A blocked breath returns before both firing and recovery, so the counter stays frozen
        // while blocked.
        if (isBlocked(playerEntity)) return;

        boolean solarAbsorptionActive = ThematicAbility.isActive(playerEntity, "solar_absorption");
        boolean lunarAbsorptionActive = ThematicAbility.isActive(playerEntity, "lunar_absorption");

        // Absorption adds a truncated 25%: 10 becomes 10 + (int) 2.5 = 12.
        if (solarAbsorptionActive || lunarAbsorptionActive) duration += (int) (duration * 0.25f);

        // If this ability has no more energy, make sure the player cannot use this ability anymore.
        if (this.getCooldown(playerEntity) >= duration) {
            ThematicAbility.stopHolding(playerEntity, this.getId());
        }

        // The counter rises 2 per held tick, so a duration of 10 allows about 5 ticks of breath.
        if (ThematicAbility.isHeldDown(playerEntity, this.getId())) {
            // Play the sound when the breath starts
            if (ThematicAbility.getCooldown(playerEntity, this.getId()) == 0) {
                playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), ThematicSounds.FROST_BREATH, class_3419.field_15248, 1.0F, 1.0F);
            }

            // Show the breath bar on the client
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                barComponent.setBarValueSupplier(BarType.FROST_BREATH, () -> getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.FROST_BREATH, () -> new class_3545(0, duration(playerEntity)));
                barComponent.setCurrentlySelectedBar(BarType.FROST_BREATH);
            }

            // Shoot a Frost Breath projectile.
            EntityFrostBreath entityFrostBreath = new EntityFrostBreath(
                playerEntity.method_37908(),
                playerEntity,
                (float) (ThematicHelper.getAttack(playerEntity) / 99.0f + this.damage(playerEntity) * this.getCooldown(playerEntity))
            );
            // Damage is attack / 99 plus damage per point times the counter: attack 99, damage
            // 0.03 and counter 6 give 1 + 0.18 = 1.18.
            entityFrostBreath.method_33574(playerEntity.method_33571());
            entityFrostBreath.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 2.5F, 0.0F);
            playerEntity.method_37908().method_8649(entityFrostBreath);

            // This ability cannot be used continuously for a long time, so the cooldown is increased by 2 points per tick it is being used
            this.incrementCooldown(playerEntity, 2);
        } else if (!ThematicHelper.hasAbilityHeldDown(playerEntity)) {
            // Reduce the cooldown of this ability by 1 point when the key isn't held
            this.decrementCooldown(playerEntity);

            // Set the currently selected bar back to SPEED if in client
            if (playerEntity.method_37908().field_9236) {
                // The bar is only reset when it still shows frost breath, so another ability's bar
                // is left alone.
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                if (barComponent.getCurrentlySelectedBar() == BarType.FROST_BREATH) {
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
                }
            }

            // Remove cooldown on top if the player is currently absorbing solar energy
            if (ThematicAbility.isActive(playerEntity, "solar_absorption")) {
                // Triple ability cooldown reduction if currently absorbing solar energy
                this.decrementCooldown(playerEntity);
                // Solar gives 3 points of recovery per tick, while lunar gives no bonus here.
                this.decrementCooldown(playerEntity);
            }
        }
    }

    /**
     * FrostBreath is disabled if:
     *  - seeing_red is active
     *  - heat_vision is held down
     *  - super_breath is held down
     *  - the base ability is blocked
     */
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Heat vision and super breath are checked as held, but seeing red as active.
        return ThematicAbility.isActive(livingEntity, "seeing_red")
            || ThematicAbility.isHeldDown(livingEntity, "heat_vision")
            || ThematicAbility.isHeldDown(livingEntity, "super_breath")
            || super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Duration 10 with 2 points per held tick caps one use at about 5 ticks.
        return new DefaultOptions.Builder().duration(10).damage(0.03D).build();
    }

}
