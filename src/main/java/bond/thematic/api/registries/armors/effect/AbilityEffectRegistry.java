package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

/**
 * The effects ability projectiles can carry.
 */
public class AbilityEffectRegistry {
    /** The plain hit: the projectile's damage and nothing more. */
    public static final AbilityEffect GENERIC_EFFECT = new AbilityEffect() {};

    /** Sets the target on fire, and the spot too when it is empty. */
    public static final AbilityEffect IGNITE_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1937 world, class_2338 pos) {
            // Fire is placed only in an empty spot. Flag 3 updates neighbours and sends the change
            // to clients.
            if (world.method_8320(pos).method_26215()) world.method_8652(pos, class_2246.field_10036.method_9564(), 3);
        }

        @Override
        public void effect(class_1309 target, class_1309 attacker) {
            // Four seconds of burning.
            target.method_5639(4);
        }
    };

    /** Freezes the target for three seconds. */
    public static final AbilityEffect FROZEN_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1309 target, class_1309 attacker) {
            // 60 ticks is 3 seconds, at amplifier 0, the first level.
            target.method_37222(new class_1293(ThematicStatusEffects.FREEZE, 60, 0), attacker);
        }
    };

    /** Soaks the target, slowing it for two seconds. */
    public static final AbilityEffect WATER_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1309 target, class_1309 attacker) {
            // 40 ticks is 2 seconds, at amplifier 0.
            target.method_37222(new class_1293(ThematicStatusEffects.field_5909, 40, 0), attacker);
        }
    };

    /** Puts out the target and the fire at the spot. */
    public static final AbilityEffect EXTINGUISH_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1937 world, class_2338 pos) {
            // Only a fire block is cleared to air, with flag 3 as for ignite.
            if (world.method_8320(pos).method_27852(class_2246.field_10036)) world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }

        @Override
        public void effect(class_1309 target, class_1309 attacker) {
            target.method_5646();
        }
    };

    /** Knocks the target back, away from the attacker. */
    public static final AbilityEffect PUSH_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1309 target, class_1309 attacker) {
            // Strength 0.5. Knockback pushes opposite to the direction given, so passing attacker
            // minus target moves the target away from the attacker.
            target.method_6005(0.5, attacker.method_23317() - target.method_23317(), attacker.method_23321() - target.method_23321());
        }
    };

    /**
     * Does nothing. The effects are static constants, made when the class is first used.
     */
    public static void init() {
    }
}
