/*
 * Runs heat vision's tick, hold, counter, bar and blocking logic unchanged, but gives the ability
 * its own ice beam assets and a beam carrying freezing effects.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.AbilityAssets;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;

/**
 * Beam (released while holding down) that deals damage by freezing the target entity
 */
public class AbilityIceVision extends AbilityHeatVision {

    public AbilityIceVision(String id, ThematicAbility.AbilityType type) {
        super(id, type);
        // Assets are set after the parent constructor runs, so the ice beam texture and model take
        // the place of whatever the parent set up.
        AbilityAssets assets = new AbilityAssets();
        assets.setTexture("textures/abilities/ice_beam.png");
        assets.setModel("geo/armor/ice_beam.geo.json");
        setAssets(assets);
    }

    @Override
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.FROZEN_EFFECT);
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);

        EntityBeam laser = new EntityBeam(playerEntity.method_37908(), playerEntity,
                ((ThematicHelper.getAttack(playerEntity) / 99f) + 0.125f) * getCooldown(playerEntity), effects);
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 100, 0);
        playerEntity.method_37908().method_8649(laser);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Uses the same duration and damage defaults as heat vision, so the hold length and charge
        // rates match.
        return new DefaultOptions.Builder()
                .duration(8).damage(0.075D)
                .build();
    }
}
