/*
 * Registers thirteen status effects under thematic ids as the static fields initialize; init is
 * empty and only forces that load. Stun and speed stun hold the entity in place through
 * StunEffect, and suffocate and bleed hurt over time through DamageOverTimeEffect. The rest are
 * plain effects with no overrides here. Extending the vanilla effect holder lets callers reach
 * vanilla effects through this class's name too.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

/**
 * The mod's status effects; the vanilla ones are reached through this class too.
 */
public class ThematicStatusEffects extends class_1294 {
    /**
     * The first argument is the category and the second the effect's color, written as hex RGB.
     */
    public static final class_1291 STUN = register("stun", new StunEffect(class_4081.field_18272, 0xf4e04d));
    public static final class_1291 CRIPPLE = register("cripple", new class_1291(class_4081.field_18272, 0x5a3a22));
    public static final class_1291 CONFUSION = register("confusion", new class_1291(class_4081.field_18272, 0x9b59b6));
    /**
     * Holds the entity exactly as STUN does, but as a separate effect, so it can be applied and
     * removed apart from a plain stun.
     */
    public static final class_1291 SPEED_STUN = register("speed_stun", new StunEffect(class_4081.field_18272, 0xe0c020));
    public static final class_1291 SPEED_SCREEN = register("speed_screen", new class_1291(class_4081.field_18271, 0xffd000));
    /**
     * Like BLEED, it deals 1 damage every 25 >> amplifier ticks. At amplifier 0 that is every 25
     * ticks; at amplifier 1 it is every 12.
     */
    public static final class_1291 SUFFOCATE = register("suffocate", new DamageOverTimeEffect(class_4081.field_18272, 0x303030));
    public static final class_1291 MOTION = register("motion", new class_1291(class_4081.field_18273, 0x7f7f7f));
    public static final class_1291 DISABLE = register("disable", new class_1291(class_4081.field_18272, 0x444444));
    public static final class_1291 DEADLY = register("deadly", new class_1291(class_4081.field_18271, 0x8b0000));
    public static final class_1291 BLEED = register("bleed", new DamageOverTimeEffect(class_4081.field_18272, 0xaa0000));
    public static final class_1291 FREEZE = register("freeze", new class_1291(class_4081.field_18272, 0xa0e0ff));
    public static final class_1291 INVADED = register("invaded", new class_1291(class_4081.field_18272, 0x2a1a3a));
    public static final class_1291 SHOCK = register("shock", new class_1291(class_4081.field_18272, 0x66ccff));

    private static class_1291 register(String id, class_1291 effect) {
        // Returns the effect it was given, so each field holds the registered instance.
        return class_2378.method_10230(class_7923.field_41174, new class_2960("thematic", id), effect);
    }

    public static void init() {
    }
}
