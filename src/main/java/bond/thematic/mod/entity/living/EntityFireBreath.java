package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;

/**
 * A puff of fire breath: a trail of flames for half a second; it burns what it hits.
 */
public class EntityFireBreath extends EntityBeam {
    public EntityFireBreath(class_1299<? extends EntityFireBreath> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The damage comes from the caller. The ignite effect burns the target on top of it.
     */
    public EntityFireBreath(class_1937 world, class_1657 owner, float damage) {
        super(EntityRegistry.FIRE_BREATH, world, owner, damage, List.of(AbilityEffectRegistry.GENERIC_EFFECT, AbilityEffectRegistry.IGNITE_EFFECT));
        this.particle = class_2398.field_11240;
        this.lifetime = 10;
    }
}
