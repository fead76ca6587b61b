/*
 * Contract for constructs that put out fire at a target block, giving a reach range and an
 * area-of-effect size.
 */
package bond.thematic.api.registries.item.construct.behavior;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface FireExtinguisherConstruct {
    boolean extinguishFire(class_1937 world, class_2338 targetPos, class_1657 user);
    int getExtinguishRange();
    int getExtinguishAreaOfEffect();
}
