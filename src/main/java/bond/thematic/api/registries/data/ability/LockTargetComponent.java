/*
 * Keeps the id of the entity this entity has locked onto, plus a requires-target flag and a color
 * value. getTarget resolves the id back to a live entity on demand. lockTarget stores the id and
 * syncs, getTarget looks it up in a given world and filters it, and each client tick hands the
 * entity to TargetEvents.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

public class LockTargetComponent implements AutoSyncedComponent, ClientTickingComponent {
    private final class_1309 livingEntity;
    boolean requiresTarget = false;
    /**
     * Starts as the color value of a chat formatting constant; setTargetColor can set it to null,
     * and writeToNbt then leaves the key out.
     */
    Integer targetColor = class_124.field_1079.method_532();


    public LockTargetComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    /**
     * An entity id, not a reference; 0 and -1 both mean no target, and the field starts at 0.
     */
    private int target;

    public void lockTarget(@Nullable class_1297 entity) {
        // A null argument is ignored, so this method cannot clear the target.
        if (entity == null) return;
        this.target = entity.method_5628();
        EntityComponents.TARGET.sync(this.livingEntity);
    }

    @Nullable
    public class_1297 getTarget(class_1937 world) {
        if (target == -1 || target == 0) return null;
        // An id that no longer resolves yields null here, which then fails the instanceof checks
        // below and returns null.
        class_1297 target = world.method_8469(this.target);
        if (target instanceof class_1657 pe && pe.method_7337()) return null;
        // Only class_1308 instances or players pass, and only when method_6057 and method_5805
        // both return true for them.
        if (!((target instanceof class_1308 || target instanceof class_1657) && livingEntity.method_6057(target) && target.method_5805())) return null;
        return target;
    }

    /**
     * Unlike lockTarget, this method and setTargetColor do not call sync.
     */
    public void setRequiresTarget(boolean requiresTarget) {
        this.requiresTarget = requiresTarget;
    }

    public void setTargetColor(Integer targetColor) {
        this.targetColor = targetColor;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Each key is applied only if present, so a tag without Target leaves the previous id in
        // place.
        if (tag.method_10545("Target")) this.target = tag.method_10550("Target");
        if (tag.method_10545("RequiresTarget")) this.requiresTarget = tag.method_10577("RequiresTarget");
        if (tag.method_10545("TargetColor")) this.targetColor = tag.method_10550("TargetColor");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        if (target != -1 && target != 0) {
            tag.method_10569("Target", this.target);
        }
        if (targetColor != null) {
            tag.method_10569("TargetColor", targetColor);
        }
        tag.method_10556("RequiresTarget", this.requiresTarget);
    }

    @Override
    public void clientTick() {
        TargetEvents.tick(this.livingEntity);
    }
}
