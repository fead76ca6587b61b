/*
 * Array-backed Fabric event chained after the armor model's draw. The invoker forwards the
 * renderer, wearer, stack, pose stack, vertex buffer, light, overlay and tint to each listener in
 * registration order, and returns nothing.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Fired after the armor model was drawn for its wearer, so overlays draw theirs with it.
 */
public interface ThematicRenderCallback {
    Event<ThematicRenderCallback> RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicRenderCallback.class,
            listeners -> (renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicRenderCallback listener : listeners) {
                    // All listeners share one pose stack and buffer, so a push that one listener
                    // leaves unpopped shifts everything the next one draws.
                    listener.render(renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            });

    void render(GeoArmorRenderer<ThematicArmor> renderer, class_1297 entity, class_1799 stack, class_4587 poseStack, class_4588 buffer,
                int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
