package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stats;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_270;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Lookups of the suit an entity wears (suits are worn in the chest slot), its abilities and stats,
 * and small helpers the abilities share.
 */
public class ThematicHelper {
    /**
     * Null in gives null out, and getArmor accepts that null, so every lookup below is safe to
     * call on a missing entity.
     */
    public static class_1799 getArmorStack(class_1309 entity) {
        return entity == null ? null : entity.method_6118(class_1304.field_6174);
    }

    /**
     * Null when the entity is null or its chest item is not a ThematicArmor.
     */
    public static ThematicArmor getArmor(class_1309 entity) {
        return getArmor(getArmorStack(entity));
    }

    public static ThematicArmor getArmor(class_1799 stack) {
        return stack != null && stack.method_7909() instanceof ThematicArmor armor ? armor : null;
    }

    /** The worn suit's first ability of the given class, or null. */
    public static ThematicAbility getInstanceOf(class_1309 entity, Class<?> type) {
        ThematicArmor armor = getArmor(entity);
        if (armor == null) return null;
        // The first match in getAbilities order wins. A suit with two abilities of one class only
        // ever reaches the first.
        for (ThematicAbility ability : armor.getAbilities()) {
            if (type.isInstance(ability)) return ability;
        }
        return null;
    }

    /** The suit's first ability of the given class, or null. */
    public static <T> T getInstanceOf(ThematicArmor armor, Class<T> type) {
        // Unlike the entity overload, this one needs a non-null armor.
        for (ThematicAbility ability : armor.getAbilities()) {
            if (type.isInstance(ability)) return type.cast(ability);
        }
        return null;
    }

    /** The wearer's stat for that way of fighting, with every modifier applied. */
    public static int getAttack(class_1309 entity, ThematicArmor.FIGHTING_TYPE type) {
        return StatUtils.modifiedStat(type.stat, getArmorStack(entity), entity);
    }

    /** The worn suit's ability with this id, or null. */
    public static ThematicAbility getAbility(class_1309 entity, String id) {
        ThematicArmor armor = getArmor(entity);
        return armor == null ? null : armor.getAbility(id);
    }

    /** True when the worn suit carries this id as a passive. */
    public static boolean hasPassive(class_1309 entity, String id) {
        ThematicAbility ability = getAbility(entity, id);
        // An ability with this id that is not PASSIVE gives false.
        return ability != null && ability.getType() == ThematicAbility.AbilityType.PASSIVE;
    }

    /** The wearer's attack stat, with every modifier applied. */
    public static int getAttack(class_1309 entity) {
        return StatUtils.modifiedStat(Stats.ATTACK, getArmorStack(entity), entity);
    }

    /** True when both are on the same scoreboard team. */
    public static boolean isTeammate(class_1309 entity, class_1309 other) {
        class_270 team = entity.method_5781();
        // Entities with no team never count as teammates, even with each other. Teams are compared
        // by identity.
        return team != null && team == other.method_5781();
    }

    /** Whether the player may change the world at pos: spectators never; a block (not an entity) needs a non-adventure player. */
    public static boolean canGrief(class_1657 player, class_2338 pos, boolean entity) {
        // Spectators are refused before anything else, so for them even entity changes are false.
        if (player.method_7325()) return false;
        // A player that is not a server player, as on the client, skips the game-mode check and
        // gets true.
        return entity || !(player instanceof class_3222 serverPlayer) || serverPlayer.field_13974.method_14257() != class_1934.field_9216;
    }

    /** Sets fire at pos when the block there is air, as flint and steel would. */
    public static void igniteBlock(class_1657 player, class_2338 pos, class_3965 hit, class_1937 world) {
        // Only air is replaced. Flags 11 are 1 | 2 | 8: update neighbours, send to clients, and
        // redraw at once.
        if (world.method_8320(pos).method_26215()) world.method_8652(pos, class_2246.field_10036.method_9564(), 11);
    }

    /**
     * The wearer's cooldown factor from the utility stat: 1 at stat 0, falling evenly to 0.5 at the
     * top stat of 99.
     */
    public static double getUtility(class_1309 entity) {
        // Stats above 99 are capped first. For example, stat 33 gives 1 - 0.5 × 33 / 99 ≈ 0.83.
        return StatUtils.scale(Math.min(StatUtils.modifiedStat(Stats.UTILITY, getArmorStack(entity), entity), 99), 0, 99, 1, 0.5);
    }

    /** Whether the key of any ability of the worn suit is held down. */
    public static boolean hasAbilityHeldDown(class_1309 entity) {
        ThematicArmor armor = getArmor(entity);
        // No suit, or a suit with no abilities, gives false.
        return armor != null && armor.getAbilities().stream().anyMatch(ability -> ThematicAbility.isHeldDown(entity, ability.getId()));
    }

    /** Whether the worn suit's first ability of the given class is held down. */
    public static boolean isHeldInstanceDown(class_1309 entity, Class<?> type) {
        ThematicAbility ability = getInstanceOf(entity, type);
        return ability != null && ThematicAbility.isHeldDown(entity, ability.getId());
    }

    /** The size a suit stack scales its wearer's model by: its "size" NBT, else 1. */
    public static float getPlayerSize(class_1799 stack) {
        class_2487 nbt = stack == null ? null : stack.method_7969();
        // A stack with no tag, or with no "size" key, scales by 1.
        return nbt != null && nbt.method_10545("size") ? nbt.method_10583("size") : 1.0F;
    }

    /** The red, green and blue (0 to 255) of a colour written as one number, 0xRRGGBB. */
    public static int[] decimalToRGB(int color) {
        // Each mask keeps the result in 0 to 255, and the top byte is dropped. For example,
        // 0x3366CC gives {51, 102, 204}.
        return new int[] {color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF};
    }
}
