/*
 * A timed flurry built on AbilityFistFury. press starts an active phase whose length is held in
 * the ability's cooldown counter. On the server, tick then attacks the nearest target on each call
 * while randomly toggling the "malleability" ability. When the counter reaches zero during the
 * active phase, tick switches to the real cooldown and turns malleability off. Through isBlocked,
 * pressing is refused while malleability is active.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.AbilityMalleability;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityElasticOnslaught extends AbilityFistFury {
    public AbilityElasticOnslaught(String abilityId) {
        super(abilityId);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        if (playerEntity == null) return;
        super.press(playerEntity, armorStack);

        // setActive with true stores the duration as the counter, which tick counts down through
        // decrementCooldown.
        if (!playerEntity.method_37908().field_9236) {
            int cd = this.getCooldown(playerEntity);
            if (cd <= 0 && !this.isBlocked(playerEntity)) {
                ThematicAbility.setActive(playerEntity, this.getId(), duration(playerEntity), true);
            }
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // super.tick is not called, so this method alone counts the timer down.
        if (playerEntity == null || armorStack == null) return;
        if (playerEntity.method_37908().field_9236) return;

        // At the end of the active phase, the counter restarts at the full cooldown with the
        // ability inactive, and malleability is switched off with 0.
        if (ThematicAbility.getCooldown(playerEntity, this.getId()) <= 0 && ThematicAbility.isActive(playerEntity, this.getId())) {
            ThematicAbility.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);
            this.setActive(playerEntity, "malleability", 0, false);
        } else {
            if (ThematicAbility.isActive(playerEntity, this.getId())) {
                // About 1 call in 5 reactivates malleability. Otherwise a second, independent draw
                // turns it off, so about 0.8 times 0.2, or 16 percent, of calls end it.
                if (Thematic.random() != null && Thematic.random().nextFloat() > 0.8D) {
                    int cooldown = this.getCooldown(playerEntity, "malleability");
                    ThematicAbility abilityMalleability = ThematicHelper.getAbility(playerEntity, "malleability");
                    // When malleability still has a non-zero counter, it is reactivated with that
                    // value and any shape-shift capture is cleared.
                    if (cooldown != 0 && abilityMalleability instanceof AbilityMalleability malleability) {
                        malleability.setActive(playerEntity, cooldown, true);
                        ShapeShiftComponent shapeShiftComponent = EntityComponents.SHAPE_SHIFT.get(playerEntity);
                        if (shapeShiftComponent.isCaptured()) shapeShiftComponent.clearCapture();
                    }

                    // Activate malleability again, this time with a fixed duration of 30
                    if (abilityMalleability instanceof AbilityMalleability malleability) {
                        malleability.setActive(playerEntity, 30, true);
                    }
                } else if (Thematic.random() != null && Thematic.random().nextFloat() > 0.8D) {
                    this.setActive(playerEntity, "malleability", 0, false);
                }

                // A target is sought on every active call, not only when malleability changes.
                class_1309 closest = this.selectTarget(playerEntity, this.range(playerEntity), this.range(playerEntity), this.range(playerEntity), false);
                if (closest != null) {
                    // y falls back to 1.5 when no random source is available.
                    float y = Thematic.random() != null ? Thematic.random().nextFloat(1.2F, 1.8F) : 1.5F;
                    if (closest.method_5671() != null && closest.method_5671().method_9219() != null &&
                            closest.method_33571() != null) {
                        playerEntity.method_5702(closest.method_5671().method_9219(), closest.method_33571().method_1023(0.0D, y, 0.0D));
                    }

                    // The swinging hand is chosen at random between method_6058 and
                    // class_1268.field_5810.
                    if (Thematic.random() != null && Thematic.random().nextBoolean()) playerEntity.method_23667(playerEntity.method_6058(), true);
                    else playerEntity.method_23667(class_1268.field_5810, true);

                    // Each hit deals a quarter of the player's attack value, so an attack of 8
                    // gives 2.
                    if (playerEntity.method_48923() != null) closest.method_5643(playerEntity.method_48923().method_48802(playerEntity), 0.25F * ThematicHelper.getAttack(playerEntity));
                }
            }

            // This is reached whether or not the phase is active, so it counts down both the
            // active duration and the later cooldown.
            this.decrementCooldown(playerEntity);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // While malleability is active, press is refused regardless of the parent's rule.
        return ThematicAbility.isActive(livingEntity, "malleability") ? true : super.isBlocked(livingEntity);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(35).duration(7).range(8.0D).build();
    }
}
