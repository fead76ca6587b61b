package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

/**
 * A thrown lasso: the living entity it catches is yanked toward the thrower, as a fishing rod pulls
 * a hooked entity (a tenth of the distance as velocity), and the lasso is gone.
 */
public class EntityLassoProjectile extends ThematicThrowableEntity {
    public EntityLassoProjectile(class_1299<? extends EntityLassoProjectile> type, class_1937 world) {
        super(type, world);
    }

    public EntityLassoProjectile(class_1937 world, class_1657 owner) {
        super(EntityRegistry.LASSO, world, owner, "lasso_grab");
    }

    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        // A non-living hit, or a missing thrower, just removes the lasso without any pull.
        if (hit.method_17782() instanceof class_1309 target && owner != null) {
            // The pull adds to the target's own velocity. For example, a thrower 10 blocks away
            // adds 1 block per tick toward them.
            target.method_18799(target.method_18798().method_1019(owner.method_19538().method_1020(target.method_19538()).method_1021(0.1)));
        }
        method_31472();
    }
}
