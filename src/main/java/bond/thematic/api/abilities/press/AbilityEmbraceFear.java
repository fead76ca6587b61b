/*
 * A press fills a box around the caster with fear. Each living non-teammate inside gets its head
 * slot swapped for JL1.EMBRACE_FEAR_ITEM, two effects, a particle dome and a countdown in its
 * persistent data. A LivingTickCallback registered in serverEvents reads that countdown on every
 * living entity and lowers it each call. Once the countdown goes below zero, the callback restores
 * the saved head item and deletes both keys. The two keys are the only state shared between press
 * and the callback, so serverEvents must have run for worn fear items ever to be removed.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.FearEffectRenderLayer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.collections.jl.JL1;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2520;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Press ability: fear aura that puts a head item and effects on nearby non-teammates and, after a
 * countdown, gives back what they wore on the head before.
 */
public class AbilityEmbraceFear extends ThematicAbility
{
    /**
     * Persistent-data key holding the countdown as an int tag.
     */
    public static final String FEAR_EFFECT_KEY = "fear_effect";
    /**
     * Persistent-data key holding the saved head stack as a compound tag.
     */
    public static final String FEAR_HELMET_KEY = "fear_helmet";

    public AbilityEmbraceFear(String abilityId)
    {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack)
    {
        if (playerEntity == null || armorStack == null) return;

        super.press(playerEntity, armorStack);

        // Fear is applied only on the server and only off cooldown; the cooldown starts even if no
        // target is inside the box.
        if (this.getCooldown(playerEntity) <= 0 && !playerEntity.method_37908().field_9236)
        {
            ThematicAbility.setActive(playerEntity, this.getId(), this.cooldown(playerEntity), false);

            // The box starts from the caster's block position, a single block grown by range on
            // every side, so the default of 20 gives a cube 41 blocks wide.
            class_238 areaOfEffect = new class_238(playerEntity.method_24515()).method_1014(this.range(playerEntity));
            // Dead entities, the caster and teammates are left out.
            List<class_1309> targets = playerEntity.method_37908().method_8390(class_1309.class, areaOfEffect,
                    entity -> entity != playerEntity && entity.method_5805() && !ThematicHelper.isTeammate(playerEntity, entity));

            String corpsTypeId = "yellow";
            ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerCharge.class);
            if (chargeAbility instanceof PowerCharge powerCharge && powerCharge.getCorpsType() != null) {
                corpsTypeId = powerCharge.getCorpsType().getPrefix();
            }

            for (class_1309 target : targets)
            {
                // Replaces whatever the target wore on its head; the callback later gives the old
                // item back.
                class_1799 helmet = target.method_6118(class_1304.field_6169);
                target.method_5673(class_1304.field_6169, JL1.EMBRACE_FEAR_ITEM.method_7854());
                // field_5902 uses a fixed amplifier of 2, while SUFFOCATE takes the configured
                // amplifier, default 3.
                target.method_6092(new class_1293(ThematicStatusEffects.field_5902, this.duration(playerEntity), 2));
                target.method_6092(new class_1293(ThematicStatusEffects.SUFFOCATE, this.duration(playerEntity), this.amplifier(playerEntity)));

                PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(target);
                // The countdown is stored in persistent data so the tick callback can clear the
                // head item later, and the old head item (kept from the first fear) to give back.
                if (dataComponent.get(FEAR_HELMET_KEY) == null) dataComponent.set(FEAR_HELMET_KEY, helmet.method_7953(new class_2487()));
                // Writing the countdown again on a repeat fear restarts it from the full duration.
                dataComponent.set(FEAR_EFFECT_KEY, class_2497.method_23247(this.duration(playerEntity)));

                // Show a particle dome around each affected target
                this.spawnDomeParticle(playerEntity, target);
            }
        }
    }

    @Override
    public void serverEvents()
    {
        super.serverEvents();
        // Runs for every living entity; entities without the key are skipped by the instanceof
        // check.
        LivingTickCallback.EVENT.register(entity -> {
            PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.get(entity);
            class_2520 tag = dataComponent.get(FEAR_EFFECT_KEY);

            if (tag instanceof class_2497 nbtInt)
            {
                // The value goes D, D-1, ..., 0, -1, and restoring happens on the call that sees
                // -1. A stored 12 is therefore restored on the 14th call after it was set.
                if (nbtInt.method_10701() < 0)
                {
                    dataComponent.remove(FEAR_EFFECT_KEY);
                    // With no saved compound, the head slot is emptied instead, so the fear item
                    // is removed either way.
                    entity.method_5673(class_1304.field_6169, dataComponent.get(FEAR_HELMET_KEY) instanceof class_2487 helmet ? class_1799.method_7915(helmet) : class_1799.field_8037);
                    dataComponent.remove(FEAR_HELMET_KEY);
                }
                else
                {
                    dataComponent.set(FEAR_EFFECT_KEY, class_2497.method_23247(nbtInt.method_10701() - 1));
                }
            }
        });
    }

    private void spawnDomeParticle(class_1657 playerEntity, class_1309 target) {
        // Skip if the particle system is not registered
        if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM == null) return;

        // Build a full dome using the caster's corps particle
        class_2394 particleEffect = this.getCorpsParticleEffect(playerEntity);
        // The cast applies to range before dividing, so a range of 20 gives 5 and 2.5, with 60 as
        // the last argument.
        DomeParticleData domeData = DomeParticleData.fullDome(particleEffect, (float) this.range(playerEntity) / 4, (float) this.range(playerEntity) / 8, 60);

        // Spawn the dome at the target's position
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), target.method_19538(), domeData);
    }

    /**
     * Uses the caster's PowerCharge corps when it has a non-null corps type, and falls back to the
     * yellow corps particle otherwise.
     */
    private class_2394 getCorpsParticleEffect(class_1657 playerEntity) {
        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerCharge.class);
        if (chargeAbility instanceof PowerCharge powerCharge) {
            CorpsType corpsType = powerCharge.getCorpsType();
            if (corpsType != null) {
                return corpsType.getParticleType();
            }
        }

        return CorpsType.YELLOW.getParticleType();
    }

    @Nullable
    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // The render layer is bound to this ability's id.
        return new FearEffectRenderLayer<>(armorRenderer, this.getId());
    }

    @Override
    public DefaultOptions getDefaultData()
    {
        return new DefaultOptions.Builder()
                .duration(12)
                .cooldown(120)
                .range(20)
                .amplifier(3)
                .build();
    }

}
