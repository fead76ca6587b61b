package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A sonic cry from its owner's eyes: a trail of cry rings for half a second that knocks back what
 * it hits; a visual-only cry leaves just the rings.
 */
public class EntityCanaryCry extends EntityBeam {
    public EntityCanaryCry(class_1299<? extends EntityCanaryCry> type, class_1937 world) {
        super(type, world);
    }

    /**
     * A zero-damage cry hurts nothing; only the push effect acts, and a visual-only cry has none.
     */
    public EntityCanaryCry(class_1937 world, class_1657 owner, boolean visualOnly) {
        super(EntityRegistry.CANARY_CRY, world, owner, 0.0F, visualOnly ? List.of() : List.of(AbilityEffectRegistry.PUSH_EFFECT));
        // The cry starts at the owner's eye height, not at their feet.
        method_33574(owner.method_33571());
        this.particle = ThematicParticleTypes.CRY;
        this.lifetime = 10;
    }
}
