package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Client side of enhanced reflexes: while the local player has SPEED_SCREEN, the ability's icon is
 * drawn over the screen.
 */
public class ClientEnhancedReflexes {
    public static void renderEvents(AbilityEnhancedReflexes ability) {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            // Keys on the status effect, not the ability's active flag, so the icon shows for as
            // long as the effect lasts.
            if (player.method_6059(ThematicStatusEffects.SPEED_SCREEN)) ability.renderOverlay(context, ability.getIcon(), scaledWidth, scaledHeight);
        });
    }
}
