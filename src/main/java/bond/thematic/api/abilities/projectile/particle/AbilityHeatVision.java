/*
 * Runs a held beam ability in which the ability's cooldown counter also serves as a charge meter.
 * Each tick, tick() returns early if isBlocked() says so, then works out the hold limit. While the
 * ability is held, tick() fires a beam through createLaser() and raises the counter; once the
 * counter reaches the limit, the hold is ended. After release, the counter drains back down. Solar
 * or lunar absorption widens the limit by a quarter and changes the fill and drain rates, and
 * subclasses change only the beam built by createLaser() and their assets.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.TwoHandedAnimation;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeatVisionRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Two-handed beam (released while holding down) that deals damage by heating the target entity
 */
public class AbilityHeatVision extends ThematicAbility implements TwoHandedAnimation {

    public AbilityHeatVision(String id, AbilityType type) {
        super(id, type);
    }

    @Override
    public void localEvents() {
        // Passes this ability's own id, so subclasses that inherit this method register the heat
        // vision hooks under their own id.
        HeatVisionUtil.registerHeatVisionEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // The render layer is keyed by getId(), so it follows whichever ability instance owns it.
        return new HeatVisionRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The limit starts as the configured duration and is widened below only when an absorption
        // ability is active.
        int limit = duration(playerEntity);
        // A blocked heat vision returns early and neither fires nor recovers.
        if (isBlocked(playerEntity)) return;
        boolean solarAbsorptionActive = ThematicAbility.isActive(playerEntity, "solar_absorption");
        boolean lunarAbsorptionActive = ThematicAbility.isActive(playerEntity, "lunar_absorption");

        if (solarAbsorptionActive || lunarAbsorptionActive) {
            // With a duration of 8, this gives 8 + (int)(8 * 0.25f) = 8 + 2 = 10; the cast
            // truncates, so durations below 4 get no bonus.
            limit = limit + (int) (limit * 0.25f);
        }
        // Ending the hold once the counter reaches the limit keeps the beam from being held past
        // its charge.
        if (getCooldown(playerEntity) >= limit) {
            ThematicAbility.stopHolding(playerEntity, getId());
        }
        if (ThematicAbility.isHeldDown(playerEntity, getId())) {
            // The sound plays on the first held tick, while the cooldown is still 0.
            if (ThematicAbility.getCooldown(playerEntity, getId()) == 0)
                playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), ThematicSounds.BEAM, class_3419.field_15248, 1, 1);
            // Bar updates run only on the client world. The bounds here come from duration()
            // alone, without the absorption bonus that was added to limit.
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                barComponent.setBarValueSupplier(BarType.HEAT_VISION, () -> this.getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                barComponent.setBarBoundsSupplier(BarType.HEAT_VISION, () -> new class_3545<>(0, duration(playerEntity)));
                barComponent.setCurrentlySelectedBar(BarType.HEAT_VISION);
            }


            // The beam is built before the counter rises, so its damage uses the counter from
            // before this tick; on the first held tick the counter is 0, so that beam's damage
            // factor is 0.
            createLaser(playerEntity);

            // Fill per tick is 5 with solar, 4 with lunar and 3 otherwise. With duration 8 and no
            // absorption, the counter goes 0, 3, 6, 9, so three beams fire before the hold stops.
            // With solar the limit is 10 and the counter goes 0, 5, 10, so two beams fire.
            if (solarAbsorptionActive) {
                incrementCooldown(playerEntity, 5);
            } else if (lunarAbsorptionActive) {
                incrementCooldown(playerEntity, 4);
            } else {
                incrementCooldown(playerEntity, 3);
            }
        } else {
            if (solarAbsorptionActive || lunarAbsorptionActive || !(ThematicAbility.isHeldDown(playerEntity, "super_breath") || ThematicAbility.isHeldDown(playerEntity, "frost_breath"))) {
                if (playerEntity.method_37908().field_9236) {
                    BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                    // The bar falls back to SPEED only if heat vision is still the selected bar,
                    // so a bar another ability selected is left alone.
                    if (barComponent.getCurrentlySelectedBar() == BarType.HEAT_VISION) {
                        barComponent.setCurrentlySelectedBar(BarType.SPEED);
                    }
                }
                // Drain per tick is 1, plus 4 more with solar (5 total) or 2 more with lunar (3
                // total).
                decrementCooldown(playerEntity);
                if (solarAbsorptionActive) {
                    decrementCooldown(playerEntity, 4);
                } else if (lunarAbsorptionActive) {
                    decrementCooldown(playerEntity, 2);
                }
            }
        }
    }

    /**
     * Builds one beam carrying the generic and ignite effects. The beam's damage value is (attack
     * / 99 + 0.1) times the current counter; for example, attack 99 and counter 6 give (1 + 0.1) *
     * 6 = 6.6. The beam starts at the player's eye position, is aimed from the player's pitch and
     * yaw with 100 and 0 as the last arguments, and is then spawned into the player's world.
     */
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);
        effects.add(AbilityEffectRegistry.IGNITE_EFFECT);

        EntityBeam laser = new EntityBeam(playerEntity.method_37908(), playerEntity,
                ((ThematicHelper.getAttack(playerEntity) / 99f) + 0.1f) * getCooldown(playerEntity), effects);
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 100, 0);
        playerEntity.method_37908().method_8649(laser);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Seeing red, a held super breath or a held frost breath stops heat vision, which keeps
        // the beam and either breath from running at the same time.
        return ThematicAbility.isActive(livingEntity, "seeing_red") || ThematicAbility.isHeldDown(livingEntity, "super_breath") || ThematicAbility.isHeldDown(livingEntity, "frost_breath") || super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The defaults are a duration of 8, which tick() reads through duration(), and a damage
        // value of 0.075.
        return new DefaultOptions.Builder()
                .duration(8)
                .damage(0.075D)
                .build();
    }
}
