/*
 * Array-backed Fabric event for the geo armor renderer's actual-render step. The invoker forwards
 * one set of render arguments to each listener in registration order and returns nothing, so a
 * listener cannot skip the ones after it.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Fired after the armor renderer's model pass, with the same arguments, so overlays draw over it.
 */
public interface ThematicActuallyRenderCallback {
    Event<ThematicActuallyRenderCallback> ACTUALLY_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicActuallyRenderCallback.class,
            listeners -> (renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicActuallyRenderCallback listener : listeners) {
                    // Every listener gets the same poseStack and buffer objects, so one that
                    // pushes the pose stack must pop it before returning, or later listeners draw
                    // displaced.
                    listener.actuallyRender(renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer,
                            isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                }
            });

    /**
     * red, green, blue and alpha are the renderer's tint, handed on unchanged so an overlay can
     * match the suit's colour and fade.
     */
    void actuallyRender(GeoArmorRenderer<ThematicArmor> renderer, class_1297 entity, class_1799 stack, class_4587 poseStack,
                        ThematicArmor animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                        class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha);
}
