/*
 * Defines five suit stats as constants, each with an id in the thematic namespace.
 * StatRegistry.init copies them into its id map in the order attack, defense, speed, utility,
 * regen.
 */
package bond.thematic.api.registries.armors.stat;

import net.minecraft.class_2960;

/**
 * The stats a suit can carry.
 */
public class Stats {
    /**
     * Each stat is a record, so two stats with the same id compare equal.
     */
    public static final Stat ATTACK = new Stat(new class_2960("thematic", "attack"));
    public static final Stat DEFENSE = new Stat(new class_2960("thematic", "defense"));
    public static final Stat SPEED = new Stat(new class_2960("thematic", "speed"));
    public static final Stat UTILITY = new Stat(new class_2960("thematic", "utility"));
    public static final Stat REGEN = new Stat(new class_2960("thematic", "regen"));
}
