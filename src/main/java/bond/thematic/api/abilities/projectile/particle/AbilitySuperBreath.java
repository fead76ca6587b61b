/*
 * Runs a held breath that sprays particles carrying generic, extinguish and push effects, with the
 * cooldown counter acting as a charge meter as in heat vision. tick() checks blocking, works out
 * an absorption-widened limit, and ends the hold when the counter reaches it. While held, it
 * updates the client bar, sprays particles through shootParticle() and raises the counter. After
 * release, the counter drains. A held heat vision or frost breath blocks this ability.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

public class AbilitySuperBreath extends ThematicAbility {

    public AbilitySuperBreath(String id, AbilityType type) {
        super(id, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        int limit = duration(playerEntity);
        // A blocked super breath returns early and neither fires nor recovers.
        if (isBlocked(playerEntity)) return;
        boolean solarAbsorptionActive = ThematicAbility.isActive(playerEntity, "solar_absorption");
        boolean lunarAbsorptionActive = ThematicAbility.isActive(playerEntity, "lunar_absorption");
        if (solarAbsorptionActive || lunarAbsorptionActive) {
            // With a duration of 10, this gives 10 + (int)(10 * 0.25f) = 12.
            limit = limit + (int) (limit * 0.25f);
        }
        if (getCooldown(playerEntity) >= limit) {
            ThematicAbility.stopHolding(playerEntity, getId());
        }

        if (ThematicAbility.isHeldDown(playerEntity, getId())) {
            // The sound plays only while the counter is still 0, which is the first held tick.
            if (ThematicAbility.getCooldown(playerEntity, getId()) == 0) {
                playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), ThematicSounds.SUPER_BREATH, class_3419.field_15248, 1, 1);
            }
            if (playerEntity.method_37908().field_9236) {
                BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                barComponent.setBarValueSupplier(BarType.SUPER_BREATH, () -> this.getCooldown(playerEntity));
                barComponent.setText(class_2561.method_30163(""));
                // limit is reassigned above, so it is copied to an effectively final local for the
                // lambda. The bar's maximum therefore shows the widened limit.
                int finalLimit = limit;
                barComponent.setBarBoundsSupplier(BarType.SUPER_BREATH, () -> new class_3545<>(0, finalLimit));
                barComponent.setCurrentlySelectedBar(BarType.SUPER_BREATH);

            }


            // The damage value is attack / 99 plus damage() times the counter, read before this
            // tick's increase. For example, attack 0, damage 0.010 and counter 5 give 0.05.
            shootParticle(playerEntity, class_2398.field_11228, 0.01f, (float) ((ThematicHelper.getAttack(playerEntity) / 99f) + (damage(playerEntity) *
                    getCooldown(playerEntity))), 120, 1.5f, AbilityEffectRegistry.GENERIC_EFFECT,
                    AbilityEffectRegistry.EXTINGUISH_EFFECT
                    , AbilityEffectRegistry.PUSH_EFFECT
            );

            // Absorption is read again here rather than reusing solarAbsorptionActive and
            // lunarAbsorptionActive; solar fills 3 per tick, lunar 2, otherwise 1.
            if (ThematicAbility.isActive(playerEntity, "solar_absorption")) {
                // With duration 10 and no absorption, the counter goes 0 through 9 at 1 per tick,
                // giving ten sprays. With solar, it goes 0, 3, 6, 9 toward a limit of 12, giving
                // four sprays.
                incrementCooldown(playerEntity, 3);
            } else if (ThematicAbility.isActive(playerEntity, "lunar_absorption")) {
                incrementCooldown(playerEntity, 2);
            } else {
                incrementCooldown(playerEntity, 1);
            }
        } else {
            if (solarAbsorptionActive || lunarAbsorptionActive || !(ThematicAbility.isHeldDown(playerEntity, "heat_vision") || ThematicAbility.isHeldDown(playerEntity, "frost_breath"))) {
                if (playerEntity.method_37908().field_9236) {
                    BarComponent barComponent = EntityComponents.BAR.get(playerEntity);
                    // SPEED replaces the bar only when super breath is the selected bar.
                    if (barComponent.getCurrentlySelectedBar() == BarType.SUPER_BREATH) {
                        barComponent.setCurrentlySelectedBar(BarType.SPEED);
                    }

                }

                // Drain per tick is 1, plus 2 more with solar (3 total) or 1 more with lunar (2
                // total).
                decrementCooldown(playerEntity);
                if (solarAbsorptionActive) {
                    decrementCooldown(playerEntity);
                    decrementCooldown(playerEntity);
                } else if (lunarAbsorptionActive) {
                    decrementCooldown(playerEntity);
                }
            }
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Mirrors heat vision's rule: seeing red, a held heat vision or a held frost breath blocks
        // super breath.
        return ThematicAbility.isActive(livingEntity, "seeing_red") || ThematicAbility.isHeldDown(livingEntity, "heat_vision") || ThematicAbility.isHeldDown(livingEntity, "frost_breath") || super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Duration 10 sets the hold limit, and damage 0.010 is the per-counter factor in the
        // spray's damage value.
        return new DefaultOptions.Builder().duration(10).damage(0.010D).build();
    }
}
