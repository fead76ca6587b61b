package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.HandBeamUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HandBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class AbilityHandBeam extends ThematicAbility {

    /**
     * The type is always HOLD; callers cannot pick another.
     */
    public AbilityHandBeam(String abilityId) {
        super(abilityId, AbilityType.HOLD);
    }

    @Override
    public void localEvents() {
        HandBeamUtil.registerEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HandBeamRenderLayer<>(armorRenderer, getId(), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        int duration = duration(playerEntity);

        // An occupied main hand returns before recovery, so the counter does not fall while
        // holding an item.
        if (isBlocked(playerEntity)) return;

        boolean solarAbsorptionActive = ThematicAbility.isActive(playerEntity, "solar_absorption");
        boolean lunarAbsorptionActive = ThematicAbility.isActive(playerEntity, "lunar_absorption");

        // Absorption adds a truncated 25%: 10 becomes 12.
        if (solarAbsorptionActive || lunarAbsorptionActive) duration += (int) (duration * 0.25f);

        // If this ability has no more energy, make sure the player cannot use this ability anymore.
        if (this.getCooldown(playerEntity) >= duration) {
            // Holding is stopped before the held check below, so no beam fires on the tick the
            // limit is reached.
            ThematicAbility.stopHolding(playerEntity, this.getId());
        }

        // While held the counter rises 3 per tick (4 lunar, 5 solar). When released it falls 1 (3
        // lunar, 5 solar), but only while super breath and frost breath are not held, unless
        // absorption is active.
        if (ThematicAbility.isHeldDown(playerEntity, this.getId())) {
            // Show the heat vision bar on the client
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                barComponent.setBarValueSupplier(BarType.HEAT_VISION, () -> getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.HEAT_VISION, () -> new class_3545(0, duration(playerEntity)));
                barComponent.setCurrentlySelectedBar(BarType.HEAT_VISION);
            }

            // Create a Beam projectile.
            this.createLaser(playerEntity);

            // This ability cannot be used continuously for a long time, so the cooldown is increased by 3 points per tick it is being used
            if (solarAbsorptionActive) this.incrementCooldown(playerEntity, 5);
            else if (lunarAbsorptionActive) this.incrementCooldown(playerEntity, 4);
            else this.incrementCooldown(playerEntity, 3);
        } else if (solarAbsorptionActive || lunarAbsorptionActive || (!ThematicAbility.isHeldDown(playerEntity, "super_breath") && !ThematicAbility.isHeldDown(playerEntity, "frost_breath"))) {
            // Set the currently selected bar back to SPEED if in client
            if (playerEntity.method_37908().field_9236) {
                // The bar is only reset to speed when it still shows heat vision, so other bars
                // stay selected.
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);

                if (barComponent.getCurrentlySelectedBar() == BarType.HEAT_VISION) {
                    barComponent.setCurrentlySelectedBar(BarType.SPEED);
                }
            }

            // Reduce the cooldown of this ability by 1 point when the key isn't held
            this.decrementCooldown(playerEntity);

            // Remove cooldown on top if the player is currently absorbing energy
            if (solarAbsorptionActive) {
                // Remove ability cooldown quicker if currently absorbing energy from solar
                this.decrementCooldown(playerEntity, 4);
            } else if (lunarAbsorptionActive) {
                // Remove ability cooldown quicker if currently absorbing energy from lunar
                this.decrementCooldown(playerEntity, 2);
            }
        }
    }

    /**
     * Damage is (attack / 99 + 0.10) times the counter: attack 99 and counter 6 give 1.1 × 6 =
     * 6.6. A new effect list is built for each beam.
     */
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);
        effects.add(AbilityEffectRegistry.IGNITE_EFFECT);

        EntityBeam laser = new EntityBeam(
            playerEntity.method_37908(),
            playerEntity,
            ((ThematicHelper.getAttack(playerEntity) / 99.0f) + 0.10f) * this.getCooldown(playerEntity),
            effects
        );
        laser.method_33574(playerEntity.method_33571());
        // Zero roll, speed 100 and zero divergence send the beam straight along the look
        // direction.
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 100.0F, 0.0F);
        playerEntity.method_37908().method_8649(laser);
    }

    /**
     * HandBeam is disabled if:
     *  - The main hand is not empty
     *  - The base ability is blocked
     */
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The beam needs an empty main hand; holding any item blocks it.
        if (!livingEntity.method_6118(class_1304.field_6173).method_7960()) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(8)
                .build();
    }
}
