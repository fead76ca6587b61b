/*
 * Fabric event raised as the geo armor renderer is readied for one draw. Its invoker passes the
 * renderer, wearer, stack, slot and base model to each listener in registration order and returns
 * nothing.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Fired when the armor renderer takes the entity, stack and slot it is about to draw.
 */
public interface ThematicPrepRenderCallback {
    Event<ThematicPrepRenderCallback> PREP_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicPrepRenderCallback.class,
            listeners -> (renderer, entity, stack, slot, baseModel) -> {
                for (ThematicPrepRenderCallback listener : listeners) listener.prepForRender(renderer, entity, stack, slot, baseModel);
            });

    /**
     * Listeners run before the draw, so state they set on the renderer from these arguments is in
     * place when the model is drawn.
     */
    void prepForRender(GeoArmorRenderer<ThematicArmor> renderer, class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel);
}
