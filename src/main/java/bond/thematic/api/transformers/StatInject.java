package bond.thematic.api.transformers;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

/**
 * What the mod's player mixin adds: per-player stat changes by stat id, which StatUtils adds to
 * the suit's stats.
 */
public interface StatInject {
    /**
     * A concurrent map, so it can be read and changed from different threads.
     */
    ConcurrentHashMap<class_2960, Integer> modifiedStats();
}
