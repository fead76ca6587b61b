/*
 * Defines a beam that carries only the generic effect, so a hit does damage and nothing more. It
 * leaves one particle per tick until it ages out.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;

/**
 * A spray of green sparkles for half a second, hurting what it hits.
 */
public class EntityParticleSpray extends EntityBeam {
    /**
     * Built this way, the spray keeps the base defaults: no trail particle and a 2-tick lifetime.
     */
    public EntityParticleSpray(class_1299<? extends EntityParticleSpray> type, class_1937 world) {
        super(type, world);
    }

    public EntityParticleSpray(class_1937 world, class_1657 owner, float damage) {
        super(EntityRegistry.PARTICLE_SPRAY, world, owner, damage, List.of(AbilityEffectRegistry.GENERIC_EFFECT));
        this.particle = class_2398.field_11211;
        // At 20 ticks a second, a lifetime of 10 ends the spray after half a second.
        this.lifetime = 10;
    }
}
