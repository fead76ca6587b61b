package net.minecraft;

import bond.thematic.api.callbacks.ShootArrowCallback;

/** Stand-in for Minecraft 1.20.1's BowItem: drawn while used, it shoots an arrow when let go. */
public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack) { return 72000; }  // getMaxUseTime

    /** use: a player with an arrow (or in creative) starts drawing the bow. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (arrows(user).method_7960() && !user.method_7337()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /**
     * onStoppedUsing: drawn far enough, the bow shoots an arrow where the player looks, faster the
     * longer it was drawn, and uses up one arrow unless the player is in creative.
     */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        class_1799 arrows = arrows(player);
        float pull = method_7722(method_7881(stack) - remainingUseTicks);
        if (arrows.method_7960() && !player.method_7337() || pull < 0.1F) return;
        if (!world.field_9236) {
            class_1667 arrow = new class_1667(world, player);
            // Unlike Minecraft: no crit at full draw, no enchantments, no bow damage.
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, pull * 3.0F, 1.0F);
            world.method_8649(arrow);
            ShootArrowCallback.EVENT.invoker().onShoot(player, arrow);  // mod mixin hook
        }
        if (!player.method_7337()) arrows.method_7934(1);
    }

    /** getPullProgress: how far the bow is drawn after that many ticks, from 0 to 1 at 20 ticks. */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0F;
        return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
    }

    /** The first arrow stack in the player's inventory, or the empty stack. */
    private static class_1799 arrows(class_1657 player) {
        // Minecraft checks both hands first and accepts tipped and spectral arrows.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_7909() == class_1802.field_8107) return player.method_31548().method_5438(i);
        }
        return class_1799.field_8037;
    }
}
