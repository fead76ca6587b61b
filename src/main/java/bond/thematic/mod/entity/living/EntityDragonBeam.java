/*
 * Defines a beam that deals 2 damage and applies the generic and ignite effects to what it hits.
 * It keeps the base beam's null trail particle and 2-tick lifetime.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.entity.EntityRegistry;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A dragon's fiery beam: 2 damage, and it sets what it hits on fire.
 */
public class EntityDragonBeam extends EntityBeam {
    public EntityDragonBeam(class_1299<? extends EntityDragonBeam> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Takes its world from the owner and sets no position or velocity here.
     */
    public EntityDragonBeam(class_1657 owner) {
        super(EntityRegistry.DRAGON_BEAM, owner.method_37908(), owner, 2.0F, List.of(AbilityEffectRegistry.GENERIC_EFFECT, AbilityEffectRegistry.IGNITE_EFFECT));
    }
}
