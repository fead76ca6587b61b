package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

/** Stand-in for Minecraft 1.20.1's ServerPlayerInteractionManager: only what this mod calls. */
// The player's game mode, and what the player does with items and blocks, with Fabric's events where Fabric fires them.
public class class_3225 {
    private final class_3222 player;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() { return gameMode; }  // getGameMode

    /** changeGameMode: false when the player already is in that mode. */
    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }

    /**
     * interactItem: nothing for a spectator or an item cooling down; else UseItemCallback, then the item's use. The
     * stack the use gives back goes in the hand (an empty one clears it).
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (gameMode == class_1934.field_9219 || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> callback = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (callback.method_5467() != class_1269.field_5811) return callback.method_5467();
        int count = stack.method_7947();
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        class_1799 after = result.method_5466();
        if (after == stack && after.method_7947() == count) return result.method_5467();
        if (result.method_5467() == class_1269.field_5814 && after.method_7909().method_7881(after) > 0 && !player.method_6115()) return result.method_5467();
        class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
        // Minecraft also gives a creative player back the count and damage; this stub does not.
        if (after != stack || after.method_7960()) player.method_5673(slot, after.method_7960() ? class_1799.field_8037 : after);
        return result.method_5467();
    }

    /**
     * interactBlock: UseBlockCallback, then the block's onUse unless the player sneaks with something in hand, then the
     * item's useOnBlock when the block did not take the use, the item is not cooling down and the player may modify the
     * world (not in adventure).
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        class_1269 callback = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
        // A spectator gets PASS here; Minecraft opens the block's menu when it has one.
        if (callback != class_1269.field_5811 || gameMode == class_1934.field_9219) return callback;
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean holding = !player.method_6047().method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        if (!(player.method_5715() && holding)) {
            class_1269 result = state.method_26204().method_9534(state, world, pos, player, hand, hitResult);
            if (result.method_23665()) return result;
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909()) || gameMode == class_1934.field_9216) return class_1269.field_5811;
        int count = stack.method_7947();
        class_1269 result = stack.method_7909().method_7884(new class_1838(player, hand, hitResult));
        if (player.method_7337()) stack.method_7939(count);
        return result;
    }

    /**
     * tryBreakBlock: PlayerBlockBreakEvents.BEFORE may stop it; then the block's onBreak, its removal and, for a
     * player not in creative, afterBreak with the held tool (which drops the block's loot); then, when the block
     * was removed, PlayerBlockBreakEvents.AFTER.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
        if (state.method_26215() || gameMode == class_1934.field_9219 || gameMode == class_1934.field_9216) return false;
        state.method_26204().method_9576(world, pos, state, player);
        boolean removed = world.method_8651(pos, false, player);
        // Unlike Minecraft, the tool takes no wear, and afterBreak runs even when the tool can't
        // harvest the block.
        if (removed && !player.method_7337()) state.method_26204().method_9556(world, player, pos, state, blockEntity, player.method_6047().method_7972());
        if (removed) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        return true;
    }
}
