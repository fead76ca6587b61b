/*
 * Registers only the particle types this mod uses.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ParticleTypes: only what this mod calls. */
// Each type is registered in PARTICLE_TYPE under its vanilla id; a few whose vanilla entry can't be told from the mod's
// use get a minecraft:class_2398_field_* id.
public class class_2398 {
    public static final class_2400 field_11203 = register("poof", false);
    public static final class_2400 field_11204 = register("cloud", false);
    public static final class_2400 field_11205 = register("crit", false);
    public static final class_2400 field_11201 = register("heart", false);
    public static final class_2400 field_11209 = register("damage_indicator", true);
    public static final class_2400 field_11211 = register("happy_villager", false);
    /**
     * This is an empty subclass, while Minecraft's dust type also carries the codec and packet
     * reader that decode its colour and scale.
     */
    public static final class_2396<class_2390> field_11212 = class_2378.method_10230(class_7923.field_41180,
            new class_2960("dust"), new class_2396<class_2390>(false) { });
    public static final class_2400 field_11220 = register("totem_of_undying", false);
    public static final class_2400 field_11227 = register("sweep_attack", true);
    public static final class_2400 field_11228 = register("class_2398_field_11228", false);
    public static final class_2400 field_11236 = register("explosion", true);
    public static final class_2400 field_11240 = register("flame", false);
    public static final class_2400 field_11251 = register("smoke", false);
    public static final class_2400 field_17431 = register("campfire_signal_smoke", true);
    public static final class_2400 field_17741 = register("composter", false);
    public static final class_2400 field_22246 = register("soul_fire_flame", false);
    public static final class_2400 field_22247 = register("soul", false);
    public static final class_2400 field_23114 = register("class_2398_field_23114", false);
    public static final class_2400 field_23956 = register("class_2398_field_23956", false);
    public static final class_2400 field_27783 = register("small_flame", false);
    public static final class_2400 field_28479 = register("class_2398_field_28479", false);
    public static final class_2400 field_29644 = register("class_2398_field_29644", false);
    public static final class_2400 field_38908 = register("sonic_boom", true);

    private static class_2400 register(String name, boolean alwaysShow) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(name), new class_2400(alwaysShow));
    }
}
