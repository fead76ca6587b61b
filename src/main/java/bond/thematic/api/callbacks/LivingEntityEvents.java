package bond.thematic.api.callbacks;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4050;

/**
 * Listener types for living entity events, registered through {@link bond.thematic.api.event.EventBus}.
 */
public final class LivingEntityEvents {
    /**
     * Only holds the nested listener types; the private constructor keeps it from being created.
     */
    private LivingEntityEvents() {
    }

    /** Asked before a living entity takes damage; returning true cancels the damage. */
    public interface DamageCallback {
        /**
         * Nothing here combines results; EventBus.DAMAGE stops at the first listener returning
         * true.
         */
        boolean onDamage(class_1309 entity, class_1282 source, float amount);
    }

    /** Told when a player's pose changes. */
    public interface PoseChangeCallback {
        void onPoseChange(class_1657 player, class_4050 oldPose, class_4050 newPose);
    }

    /** Told when a slot of a living entity's equipment gets a new stack. */
    public interface EquipCallback {
        /**
         * oldStack is what the slot held before newStack replaced it.
         */
        void onEquip(class_1309 entity, class_1304 slot, class_1799 oldStack, class_1799 newStack);
    }
}
