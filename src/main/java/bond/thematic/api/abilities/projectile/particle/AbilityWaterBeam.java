/*
 * Builds the beam for a water variant of AbilityHandBeam, replacing only the beam's effects and
 * the default options.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;

public class AbilityWaterBeam extends AbilityHandBeam {
    public AbilityWaterBeam(String id) {
        super(id);
    }

    @Override
    public void createLaser(class_1657 playerEntity) {
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffectRegistry.GENERIC_EFFECT);
        effects.add(AbilityEffectRegistry.EXTINGUISH_EFFECT);
        // Water and extinguish effects are added to the generic damage effect; order follows the
        // list passed to the beam.
        effects.add(AbilityEffectRegistry.WATER_EFFECT);
        EntityBeam laser = new EntityBeam(playerEntity.method_37908(), playerEntity,
                ((ThematicHelper.getAttack(playerEntity) / 99f) + 0.1f) * getCooldown(playerEntity), effects);
        laser.method_33574(playerEntity.method_33571());
        laser.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0, 100, 0);
        playerEntity.method_37908().method_8649(laser);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The defaults are a duration of 8 and a damage value of 0.075, the same values heat
        // vision uses.
        return new DefaultOptions.Builder()
                .duration(8).damage(0.075D)
                .build();
    }
}
