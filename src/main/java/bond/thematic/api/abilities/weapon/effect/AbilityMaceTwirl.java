/*
 * Spins a held NthMace to stun everything around the player, then keeps damaging nearby targets
 * while the ability stays active. press needs no cooldown, a false field_9236 flag and an NthMace
 * in the method_7391 stack. It then plays "twirl", spawns a ring of shock particles, stuns
 * hittable entities and marks the ability active with 60. tick runs the base tick and
 * temporarilyActive; while active, it deals 2.5 to hittable entities within 8 on each tick.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.weapon.NthMace;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;

public class AbilityMaceTwirl extends ThematicAbility {
    public AbilityMaceTwirl(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if(getCooldown(playerEntity) > 0) {
            return;
        }
        if(playerEntity.method_37908().field_9236) return;

        class_1799 weapon = playerEntity.method_31548().method_7391();
        if(weapon == null || !(weapon.method_7909() instanceof NthMace mace)) {
            return;
        }

        mace.triggerAnim(playerEntity, GeoItem.getOrAssignId(weapon, (class_3218) playerEntity.method_37908()), "Mace", "twirl");

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(0.25F, 6, 256, ThematicParticleTypes.SHOCK_PARTICLE));

        // i runs from -3 to 2, which gives six circles of radius 8 stacked one block apart, from
        // three below the player's position to two above it. An entity caught by several layers
        // simply gets the 30 stun again.
        for(int i = -3; i < 3; i++) {
        GadgetUtil.effectCircle(playerEntity.method_37908(), playerEntity.method_19538().method_1031(0, i, 0), 8).forEach(entity -> {
            if(entity.thematic$canHit(playerEntity))
            entity.method_6092(new class_1293(ThematicStatusEffects.STUN, 30, 0));
        });
        }

        // Active is set only after the stun pass, so the damage loop in tick starts on later
        // ticks.
        setActive(playerEntity, getId(), 60, true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        // This is the base class's temporarilyActive, since this class does not override it.
        temporarilyActive(playerEntity, this);
        if(playerEntity.method_37908().field_9236) return;
        if(isActive(playerEntity, getId())) {
            // Only one circle at the player's position is checked here, unlike the six layers in
            // press.
            GadgetUtil.effectCircle(playerEntity.method_37908(), playerEntity.method_19538(), 8).forEach(entity -> {
            if(entity.thematic$canHit(playerEntity))
                entity.method_5643(entity.method_48923().method_48802(playerEntity), 2.5f);
            });
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // This checks the method_6047 stack, while press reads the method_7391 stack.
        class_1799 weapon = livingEntity.method_6047();
        if(weapon == null || !(weapon.method_7909() instanceof NthMace mace)) {
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(32)
                .damage(75)
                .build();
    }
}
