/*
 * Holds a timed capture for an entity: a copy of its current stack in slot field_6174 plus a copy
 * of a captured stack. The state lasts until a tick counter reaches maxTicks, and then serverTick
 * clears it. Every change of state calls sync, which pushes the component through
 * EntityComponents.SHAPE_SHIFT. The flag, counters and any non-empty stacks are saved through
 * writeToNbt and readFromNbt.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class ShapeShiftComponent implements AutoSyncedComponent, ServerTickingComponent {
    private final class_1309 provider;
    private boolean isCaptured = false;
    private class_1799 originalArmor = class_1799.field_8037;
    private class_1799 capturedArmor = class_1799.field_8037;
    private int timeElapsed = 0;
    private int maxTicks = 0;

    public ShapeShiftComponent(class_1309 provider) {
        this.provider = provider;
    }

    /**
     * A new capture is ignored while one is active or when the stack is null or empty. Both stacks
     * are copied, so later changes to the caller's stacks do not change the stored ones.
     */
    public void createCapture(class_1799 toCapture, int maxTicks) {
        if (isCaptured) return;
        if (toCapture == null || toCapture.method_7960()) return;
        this.isCaptured = true;
        this.originalArmor = provider.method_6118(class_1304.field_6174).method_7972();
        this.capturedArmor = toCapture.method_7972();
        this.timeElapsed = 0;
        this.maxTicks = maxTicks;
        sync();
    }

    public void clearCapture() {
        isCaptured = false;
        originalArmor = class_1799.field_8037;
        capturedArmor = class_1799.field_8037;
        timeElapsed = 0;
        maxTicks = 0;
        sync();
    }

    @Override
    public void serverTick() {
        if (!isCaptured) return;
        // The counter is checked before it is raised, so a capture lasts maxTicks + 1 ticks. With
        // maxTicks 3 the values go 0→1→2→3, and the fourth tick clears it; with maxTicks 0 the
        // first tick clears it.
        if (timeElapsed >= maxTicks) {
            clearCapture();
        } else {
            timeElapsed++;
        }
        // This runs on every active tick, including the one that clears, so that tick syncs twice.
        sync();
    }

    public boolean isCaptured() {
        return isCaptured;
    }

    public class_1799 getOriginalArmor() {
        return originalArmor;
    }

    public class_1799 getCapturedArmor() {
        return capturedArmor;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A null tag leaves the current state unchanged.
        if (tag == null) return;
        this.isCaptured = tag.method_10577("IsCaptured");
        this.timeElapsed = tag.method_10550("TimeElapsed");
        this.maxTicks = tag.method_10550("MaxTicks");
        // A missing key falls back to field_8037, which mirrors writeToNbt skipping empty stacks.
        if (tag.method_10545("OriginalArmor")) {
            this.originalArmor = class_1799.method_7915(tag.method_10562("OriginalArmor"));
        } else {
            this.originalArmor = class_1799.field_8037;
        }
        if (tag.method_10545("CapturedArmor")) {
            this.capturedArmor = class_1799.method_7915(tag.method_10562("CapturedArmor"));
        } else {
            this.capturedArmor = class_1799.field_8037;
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        if (tag == null) return;
        tag.method_10556("IsCaptured", this.isCaptured);
        tag.method_10569("TimeElapsed", this.timeElapsed);
        tag.method_10569("MaxTicks", this.maxTicks);
        // Empty stacks are not written, so they read back through the fallback above.
        if (!originalArmor.method_7960()) {
            class_2487 originalArmorTag = new class_2487();
            originalArmor.method_7953(originalArmorTag);
            tag.method_10566("OriginalArmor", originalArmorTag);
        }
        if (!capturedArmor.method_7960()) {
            class_2487 capturedArmorTag = new class_2487();
            capturedArmor.method_7953(capturedArmorTag);
            tag.method_10566("CapturedArmor", capturedArmorTag);
        }
    }

    public void sync() {
        // With a null provider, state changes stay local and are not pushed anywhere.
        if (this.provider != null) {
            EntityComponents.SHAPE_SHIFT.sync(provider);
        }
    }
}
