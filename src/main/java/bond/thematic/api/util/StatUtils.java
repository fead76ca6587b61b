/*
 * Computes an integer value for one Stat of a ThematicArmor stack worn by a living entity, and
 * offers a linear rescaling helper. modifiedStat starts from the armor's stat map and adds the
 * total from calculateAdditionalModifiers. That total gathers IV points from the stack's compound
 * tag, a bonus for nearby players in the same collection, status effects, active abilities and
 * per-player overrides. For SPEED the total is negated before adjustForSpeedEffects applies effect
 * strengths, and the result is clamped at zero; the class has no fields, so calls share no state.
 */
package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4051;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatUtils {

    /**
     * Maps valueIn linearly from baseMin..baseMax onto limitMin..limitMax without clamping, e.g.
     * scale(5, 0, 10, 0, 100) = 100 * 5 / 10 + 0 = 50; equal baseMin and baseMax divide by zero,
     * which in double arithmetic gives an infinity or NaN.
     */
    public static double scale(double valueIn, double baseMin, double baseMax, double limitMin, double limitMax) {
        return ((limitMax - limitMin) * (valueIn - baseMin) / (baseMax - baseMin)) + limitMin;
    }

    /**
     * Returns 1 when any argument is null, the stack is empty by method_7960 or its item is not a
     * ThematicArmor; the base also defaults to 1 when the armor's stat map is null or lacks the
     * stat.
     */
    public static int modifiedStat(@Nullable Stat stat, @Nullable class_1799 itemStack, @Nullable class_1309 livingEntity) {
        if (stat == null || itemStack == null || livingEntity == null || itemStack.method_7960() || !(itemStack.method_7909() instanceof ThematicArmor armor)) {
            return 1;
        }

        // Safely get base value from stats
        int baseValue = armor.getStats() != null ? armor.getStats().getOrDefault(stat, 1) : 1;

        // Calculate all modifications
        int additionalModifiers = calculateAdditionalModifiers(stat, itemStack, livingEntity);
        // Example: an ATTACK base of 5 with IV 3 and nothing else gives 5 + 6 = 11.
        int modifiedValue = baseValue + additionalModifiers;

        // Apply speed-specific modifiers
        if (stat.equals(Stats.SPEED)) {
            modifiedValue = adjustForSpeedEffects(modifiedValue, livingEntity);
        }

        // Example: a SPEED base of 3 with a negated total of -4 and no effects gives -1, returned
        // as 0.
        return Math.max(modifiedValue, 0); // Ensure non-negative value
    }

    /**
     * Sums the modifiers in a fixed order; for SPEED the IV and synergy terms are skipped, status
     * effects add nothing, and the sum is negated before returning.
     */
    private static int calculateAdditionalModifiers(@NotNull Stat stat, @NotNull class_1799 itemStack, @NotNull class_1309 livingEntity) {
        int additionalModifiers = 0;

        // Check NBT data safely
        class_2487 compound = itemStack.method_7969();
        // The cast relies on modifiedStat having checked the item type first; any other caller
        // must do the same or get a ClassCastException.
        ThematicArmor armor = (ThematicArmor) itemStack.method_7909();

        // IV stats
        if (compound != null && compound.method_10545("IV") && !stat.equals(Stats.SPEED)) {
            int iv = compound.method_10550("IV");
            // Each IV point is worth 2, so IV 3 adds 6; a missing IV key skips the term entirely.
            additionalModifiers += iv * 2;
        }

        // Synergy bonus
        if (!stat.equals(Stats.SPEED)) {
            additionalModifiers += calculateSynergyBonus(armor, livingEntity);
        } else if (!livingEntity.method_5624()) {
            // For SPEED, a false method_5624 result adds 4, which the final negation turns into a
            // loss of 4.
            additionalModifiers += 4;
        }

        // Status effect modifiers
        additionalModifiers += calculateStatusEffectModifiers(stat, livingEntity);

        // Ability effects
        if (armor.getAbilities() != null) {
            for (ThematicAbility ability : armor.getAbilities()) {
                // Only abilities active on this entity whose effected-stat map contains the stat
                // add their value; null abilities, maps and values add nothing.
                if (ability != null && ThematicAbility.isActive(livingEntity, ability.getId()) &&
                    ability.getEffectedStats() != null &&
                    ability.getEffectedStats().containsKey(stat)) {

                    Integer statModifier = ability.getEffectedStats().get(stat);
                    if (statModifier != null) {
                        additionalModifiers += statModifier;
                    }
                }
            }
        }

        // Custom stat modifications
        if (livingEntity instanceof class_1657 player) {
            // A class_1657 entity also adds its modifiedStats entry keyed by the stat's
            // identifier.
            ConcurrentHashMap<class_2960, Integer> modifiedStats = player.modifiedStats();
            if (modifiedStats != null && stat.identifier() != null &&
                modifiedStats.containsKey(stat.identifier())) {

                Integer modValue = modifiedStats.get(stat.identifier());
                if (modValue != null) {
                    additionalModifiers += modValue;
                }
            }
        }

        // Special case for speed
        if (stat.identifier() != null && Stats.SPEED.identifier() != null &&
            stat.identifier().equals(Stats.SPEED.identifier())) {
            // Example: an active ability worth 2 plus the 4 from method_5624 gives 6, returned as
            // -6, so a SPEED base of 10 becomes 4.
            return -additionalModifiers;
        }
        return additionalModifiers;
    }

    /**
     * Awards 2 per nearby player wearing armor of the same collection, counting at most 5; returns
     * 0 when the armor, the entity, its world or the collection is null.
     */
    private static int calculateSynergyBonus(@Nullable ThematicArmor armor, @Nullable class_1309 livingEntity) {
        if (armor == null || livingEntity == null || livingEntity.method_37908() == null || armor.getCollection() == null) {
            return 0;
        }

        int synergizedPlayers = 0;
        // The box is the entity's bounds expanded by 64 blocks on every axis.
        class_238 searchBox = livingEntity.method_5829().method_1009(64.0D, 64.0D, 64.0D);
        // A set, so a player the range query returns twice is counted once.
        Set<class_1657> nearbyPlayers = ConcurrentHashMap.newKeySet();

        // Safely get players
        var worldPlayers = livingEntity.method_37908().method_18456();
        if (worldPlayers != null) {
            List<class_1657> playersInRange = livingEntity.method_37908().method_18464(
                class_4051.field_18092, livingEntity, searchBox);
            if (playersInRange != null) {
                nearbyPlayers.addAll(playersInRange);
            }
        }

        for (class_1657 target : nearbyPlayers) {
            if (target == null) continue;

            ThematicArmor targetArmor = ThematicHelper.getArmor(target);
            if (targetArmor == null || targetArmor.getCollection() == null) {
                continue;
            }

            // Check if collections match
            if (targetArmor.getCollection().equals(armor.getCollection())) {
                // Null-safe team check
                if (target.method_5781() == null || livingEntity.method_5781() == null ||
                    target.method_5781() == livingEntity.method_5781()) {
                    // A player counts when either method_5781 result is null or both return the
                    // same object, compared by reference.
                    synergizedPlayers++;
                }
            }
        }

        // Cap the bonus
        synergizedPlayers = Math.min(synergizedPlayers, 5);
        // Example: 7 matching players are capped to 5, giving a bonus of 10.
        return synergizedPlayers * 2;
    }

    private static int calculateStatusEffectModifiers(@Nullable Stat stat, @Nullable class_1309 livingEntity) {
        if (stat == null || livingEntity == null) {
            return 0;
        }

        int effectModifier = 0;

        if (stat.equals(Stats.ATTACK)) {
            effectModifier += calculateAttackEffectModifiers(livingEntity);
        } else if (stat.equals(Stats.DEFENSE)) {
            effectModifier += calculateDefenseEffectModifiers(livingEntity);
        }

        return effectModifier;
    }

    /**
     * Adds the method_5578 value of field_5910 and subtracts that of field_5911, so values 2 and 1
     * give 1; effects the entity lacks add nothing.
     */
    private static int calculateAttackEffectModifiers(@NotNull class_1309 livingEntity) {
        int modifier = 0;

        // Guard against null ThematicEffects
        if (ThematicStatusEffects.field_5910 != null &&
            livingEntity.method_6059(ThematicStatusEffects.field_5910)) {
            class_1293 effect = livingEntity.method_6112(ThematicStatusEffects.field_5910);
            if (effect != null) {
                modifier += effect.method_5578();
            }
        }

        if (ThematicStatusEffects.field_5911 != null &&
            livingEntity.method_6059(ThematicStatusEffects.field_5911)) {
            class_1293 effect = livingEntity.method_6112(ThematicStatusEffects.field_5911);
            if (effect != null) {
                modifier -= effect.method_5578();
            }
        }

        return modifier;
    }

    /**
     * Only field_5907 affects DEFENSE, adding its method_5578 value.
     */
    private static int calculateDefenseEffectModifiers(@NotNull class_1309 livingEntity) {
        int modifier = 0;

        // Guard against null ThematicEffects
        if (ThematicStatusEffects.field_5907 != null &&
            livingEntity.method_6059(ThematicStatusEffects.field_5907)) {
            class_1293 effect = livingEntity.method_6112(ThematicStatusEffects.field_5907);
            if (effect != null) {
                modifier += effect.method_5578();
            }
        }

        return modifier;
    }

    /**
     * Example: 4 with field_5909 at 1 and field_5904 at 2 becomes 4 - 1 + 2 = 5, which
     * modifiedStat clamps afterwards only if it is negative.
     */
    private static int adjustForSpeedEffects(int speedValue, @Nullable class_1309 livingEntity) {
        if (livingEntity == null) {
            return speedValue;
        }

        // Slowing effect lowers the value
        if (ThematicStatusEffects.field_5909 != null &&
            livingEntity.method_6059(ThematicStatusEffects.field_5909)) {
            class_1293 effect = livingEntity.method_6112(ThematicStatusEffects.field_5909);
            if (effect != null) {
                speedValue -= effect.method_5578();
            }
        }

        // Speed-boosting effect raises the value
        if (ThematicStatusEffects.field_5904 != null &&
            livingEntity.method_6059(ThematicStatusEffects.field_5904)) {
            class_1293 effect = livingEntity.method_6112(ThematicStatusEffects.field_5904);
            if (effect != null) {
                speedValue += effect.method_5578();
            }
        }

        return speedValue;
    }
}
