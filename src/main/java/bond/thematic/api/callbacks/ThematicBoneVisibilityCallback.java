/*
 * Fabric event relaying the renderer's per-slot bone visibility step. Each listener, in
 * registration order, is handed the renderer, wearer, stack and slot being drawn, and none can
 * cancel the rest.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Fired when the armor renderer sets which bones of the worn slot show; overlay renderers follow it.
 */
public interface ThematicBoneVisibilityCallback {
    Event<ThematicBoneVisibilityCallback> APPLY_BONE_VISIBILITY_BY_SLOT = EventFactory.createArrayBacked(ThematicBoneVisibilityCallback.class,
            listeners -> (renderer, entity, stack, slot) -> {
                for (ThematicBoneVisibilityCallback listener : listeners) listener.applyArmorVisibilityBySlot(renderer, entity, stack, slot);
            });

    /**
     * renderer is the GeckoLib armor renderer itself, so listeners can read or change its bones'
     * visibility directly for the given slot.
     */
    void applyArmorVisibilityBySlot(GeoArmorRenderer<ThematicArmor> renderer, class_1297 entity, class_1799 stack, class_1304 slot);
}
