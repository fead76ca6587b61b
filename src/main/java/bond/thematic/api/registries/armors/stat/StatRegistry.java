package bond.thematic.api.registries.armors.stat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Stats by id, so suit data and ability options can name them.
 */
public class StatRegistry {
    private static final Map<class_2960, Stat> stats = new LinkedHashMap<>();

    /**
     * init only fills the map; the stats exist whether or not it runs, but getStats is empty until
     * it does.
     */
    public static void init() {
        for (Stat stat : new Stat[] {Stats.ATTACK, Stats.DEFENSE, Stats.SPEED, Stats.UTILITY, Stats.REGEN}) {
            // The LinkedHashMap keeps this order, so getStats lists attack, defense, speed,
            // utility, regen. A repeated init replaces each entry and never duplicates one.
            stats.put(stat.identifier(), stat);
        }
    }

    public static Map<class_2960, Stat> getStats() {
        return stats;
    }
}
