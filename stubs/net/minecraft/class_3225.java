package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

/** Stand-in for Minecraft 1.20.1's ServerPlayerInteractionManager: only what this mod calls. The player's game mode and item use. */
public class class_3225 {
    private class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }  // getGameMode

    /** changeGameMode: false when the player already is in that mode. */
    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }

    /**
     * interactItem: the player uses the stack in the hand. Fabric's UseItemCallback runs first and a result other than
     * PASS ends it; else a spectator or an item on cooldown does nothing; else the item's use runs and the stack it
     * gives back goes into the hand.
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> callback = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (callback.method_5467() != class_1269.field_5811) return callback.method_5467();
        if (gameMode == class_1934.field_9219 || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        if (result.method_5466() != stack) {
            player.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, result.method_5466());
        }
        return result.method_5467();
    }
}
