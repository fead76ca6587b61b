package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TargetPredicate: only what this mod calls. */
public class class_4051 {
    public static final class_4051 field_18092 = new class_4051();  // DEFAULT (attackable targets)

    /**
     * test: whether the tester may target the entity: another entity that is alive and still in the
     * game (a player who is neither spectating nor in creative).
     */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        // Teams and the tester's canTarget are not checked here, unlike Minecraft.
        if (tester == target || !target.method_5805() || target.method_7325()) return false;
        return !(target instanceof class_1657 player && player.method_7337());
    }
}
