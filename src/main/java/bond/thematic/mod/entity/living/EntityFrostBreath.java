package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;

/**
 * A puff of frost breath: a trail of cold mist for half a second; it freezes what it hits and puts
 * out its fire.
 */
public class EntityFrostBreath extends EntityBeam {
    public EntityFrostBreath(class_1299<? extends EntityFrostBreath> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The freeze and the extinguish both run after the generic hit, in list order.
     */
    public EntityFrostBreath(class_1937 world, class_1657 owner, float damage) {
        super(EntityRegistry.FROST_BREATH, world, owner, damage, List.of(AbilityEffectRegistry.GENERIC_EFFECT, AbilityEffectRegistry.FROZEN_EFFECT, AbilityEffectRegistry.EXTINGUISH_EFFECT));
        this.particle = class_2398.field_11204;
        this.lifetime = 10;
    }
}
