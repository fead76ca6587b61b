package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Client side of detective work: its icon covers the screen while the ability is active.
 */
public class ClientDetectiveWork {
    /**
     * Each call registers another HUD listener; calling twice draws the icon twice.
     */
    public static void localEvents(AbilityDetectiveWork ability) {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            // The active flag alone decides; the suit worn is not checked.
            if (ThematicAbility.isActive(player, ability.getId())) ability.renderOverlay(context, ability.getIcon(), scaledWidth, scaledHeight);
        });
    }
}
