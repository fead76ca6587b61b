package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's ItemCooldownManager: only what this mod calls. */
// Cooldowns by item, in ticks.
public class class_1796 {
    private record Entry(int startTick, int endTick) {
    }

    private final Map<class_1792, Entry> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {  // isCoolingDown
        return method_7905(item, 0.0f) > 0.0f;
    }

    /** getCooldownProgress: the share of the cooldown still left, 1 just after set, 0 when over. */
    public float method_7905(class_1792 item, float tickDelta) {
        Entry entry = entries.get(item);
        if (entry == null) return 0.0f;
        float left = (entry.endTick - (tick + tickDelta)) / (entry.endTick - entry.startTick);
        return Math.max(0.0f, Math.min(1.0f, left));
    }

    /** update: one tick passes and ended cooldowns go; the player calls it each tick. */
    public void method_7903() {
        tick++;
        entries.values().removeIf(entry -> entry.endTick <= tick);
    }

    public void method_7906(class_1792 item, int duration) {  // set
        entries.put(item, new Entry(tick, tick + duration));
    }
}
