/*
 * Fabric event that sends one HUD frame to suit listeners. The invoker passes identical arguments
 * to every listener in registration order, and because it returns nothing, no listener can stop
 * later ones from drawing.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_918;

/**
 * Fired while the HUD is drawn for a local player wearing a suit, with that suit and stack.
 */
public interface RenderInGameHudCallback {
    Event<RenderInGameHudCallback> EVENT = EventFactory.createArrayBacked(RenderInGameHudCallback.class,
            listeners -> (context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
                for (RenderInGameHudCallback listener : listeners) {
                    listener.render(context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer);
                }
            });

    /**
     * ClientHandler fires this only after it has found a worn suit, so armor is non-null here, and
     * armorStack comes from ThematicHelper.getArmorStack for the same player.
     */
    void render(class_332 context, ThematicArmor armor, class_1799 armorStack, class_1657 player, class_4587 matrices, float tickDelta,
                int scaledWidth, int scaledHeight, class_918 itemRenderer, class_327 textRenderer);
}
