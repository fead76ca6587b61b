package bond.thematic.api.event;

import bond.thematic.api.callbacks.LivingEntityEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Holds the mod's damage, pose-change and equip listeners; the game fires them where its mixins inject.
 */
public final class EventBus {
    /** Fired before a living entity takes damage; true from any listener cancels it. */
    public static final Event<LivingEntityEvents.DamageCallback> DAMAGE = EventFactory.createArrayBacked(LivingEntityEvents.DamageCallback.class,
            listeners -> (entity, source, amount) -> {
                // The first listener returning true wins and later ones are not asked, so a
                // listener that must see every hit cannot rely on its turn coming.
                for (LivingEntityEvents.DamageCallback listener : listeners) {
                    if (listener.onDamage(entity, source, amount)) return true;
                }
                return false;
            });

    /** Fired when a player's pose changes. */
    public static final Event<LivingEntityEvents.PoseChangeCallback> POSE_CHANGE = EventFactory.createArrayBacked(LivingEntityEvents.PoseChangeCallback.class,
            listeners -> (player, oldPose, newPose) -> {
                // Every listener runs; a pose change cannot be cancelled here.
                for (LivingEntityEvents.PoseChangeCallback listener : listeners) listener.onPoseChange(player, oldPose, newPose);
            });

    /** Fired when an entity's equipment slot gets a new stack. */
    public static final Event<LivingEntityEvents.EquipCallback> EQUIP = EventFactory.createArrayBacked(LivingEntityEvents.EquipCallback.class,
            listeners -> (entity, slot, oldStack, newStack) -> {
                // Every listener runs; an equip cannot be cancelled here.
                for (LivingEntityEvents.EquipCallback listener : listeners) listener.onEquip(entity, slot, oldStack, newStack);
            });

    /**
     * Only static members; never instantiated.
     */
    private EventBus() {
    }

    /**
     * DAMAGE and POSE_CHANGE have helpers. EQUIP has none and is registered on the field directly,
     * as ServerHandler does.
     */
    public static void registerDamageListener(LivingEntityEvents.DamageCallback listener) {
        DAMAGE.register(listener);
    }

    public static void registerPoseChangeListener(LivingEntityEvents.PoseChangeCallback listener) {
        POSE_CHANGE.register(listener);
    }
}
