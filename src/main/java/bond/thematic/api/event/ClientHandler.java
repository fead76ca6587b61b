package bond.thematic.api.event;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.ability.effect.client.FreezeEffect;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.api.util.ThematicHelperClient;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * The mod's client listeners: the HUD of a player wearing a suit (the suit's HUD callbacks and its
 * ability list in the top left corner), the player animations abilities trigger, and the freeze
 * effect's look.
 */
public class ClientHandler {
    /**
     * Both margins are 5 scaled HUD pixels, so the ability list sits 5 pixels in from the top left
     * corner.
     */
    private static final int ABILITY_LIST_X = 5;
    private static final int ABILITY_LIST_Y = 5;

    public static void register() {
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 client = class_310.method_1551();
            class_746 player = client.field_1724;
            ThematicArmor armor = ThematicHelper.getArmor(player);
            // With no suit worn, both the HUD callbacks and the ability list are skipped.
            if (armor == null) return;
            RenderInGameHudCallback.EVENT.invoker().render(context, armor, ThematicHelper.getArmorStack(player), player, context.method_51448(),
                    tickDelta, context.method_51421(), context.method_51443(), client.method_1480(), client.field_1772);
            // Drawn after the HUD callbacks, so the list lies over anything they put in the same
            // corner.
            ThematicHelperClient.displayAbilities(client.field_1772, context, player, ABILITY_LIST_Y, ABILITY_LIST_X, false);
        });
        // Runs at the end of every client tick, so an animation name arriving in synced data plays
        // within a tick.
        ClientTickEvents.END_CLIENT_TICK.register(AnimationManager::playAnimations);
        // A frozen entity, the local player or another, is drawn in ice.
        FreezeEffect.registerEvents();
    }
}
