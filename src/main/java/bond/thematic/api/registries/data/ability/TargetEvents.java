/*
 * On each call for a class_746 entity, reads its LockTargetComponent through
 * EntityComponents.TARGET. When a target is resolved and requiresTarget is set, it spawns one
 * class_2390 particle in the component's color just above the target, drifting downward. Other
 * entities are ignored.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.joml.Vector3f;

public class TargetEvents {
    public static void tick(class_1309 livingEntity) {
        if (livingEntity instanceof class_746 player) {
            LockTargetComponent lockTargetComponent = EntityComponents.TARGET.get(player);
            class_1297 target = lockTargetComponent.getTarget(player.field_17892);
            // Both checks are needed: a resolved target alone does not show the marker unless
            // requiresTarget is set.
            if (target != null && lockTargetComponent.requiresTarget) {
                class_243 color = class_243.method_24457(lockTargetComponent.targetColor); // Convert int to Vec3d
                Vector3f rgb = color.method_46409();
                double particleX = target.method_23317();
                // The marker sits half a block above the top of the target's height; a target at y
                // 64 with height 1.8 gives 66.3.
                double particleY = target.method_23318() + target.method_17682() + 0.5;
                double particleZ = target.method_23321();
                class_243 velocity = new class_243(0, -0.25, 0);
                class_310.method_1551().field_1713.method_3056(
                    new class_2390(rgb, 1.0f),
                    particleX, particleY, particleZ,
                    velocity.field_1352, velocity.field_1351, velocity.field_1350);
            }
        }
    }
}
