package bond.thematic.api.abilities.client;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_2960;

/**
 * A screen overlay an ability shows its wearer while it is active: textures/gui/<id>.png, drawn by
 * the ability's renderOverlay.
 */
public class AbilityOverlay {
    /**
     * Call once per ability id: each call registers another HUD listener. The texture is built
     * once here, not every frame.
     */
    public static void renderEvents(String abilityId) {
        class_2960 texture = class_2960.method_43902("thematic", "textures/gui/" + abilityId + ".png");
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            ThematicAbility ability = armor.getAbility(abilityId);
            // Suits without this ability are skipped.
            if (ability != null && ThematicAbility.isActive(player, abilityId)) ability.renderOverlay(context, texture, scaledWidth, scaledHeight);
        });
    }
}
