package bond.thematic.api.event;

import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_2481;
import net.minecraft.class_3222;

/**
 * The mod's server-side event handlers: the damage types a worn suit's abilities make the wearer
 * immune to, a climbing player clinging to its wall, mobs leaving a mob_friendly wearer alone, the
 * ability data reset when the worn suit changes, and the target locked for abilities that need one.
 */
public class ServerHandler {
    public static void init() {
        EventBus.registerDamageListener((entity, source, amount) -> {
            ThematicArmor armor = ThematicHelper.getArmor(entity);
            // Damage is cancelled when any ability of the worn suit lists the source's type among
            // its immunities. With no suit worn there is no immunity.
            return armor != null && armor.getAbilities().stream().anyMatch(ability -> ability.getImmunities(entity).contains(source.method_48793()));
        });
        // AbilityClimbing sets the flag and, when the player leaves the wall, clears it and turns
        // gravity back on.
        LivingTickCallback.EVENT.register(entity -> {
            // Only the server player is held. The client learns of climbing from S2CClimbing.
            if (entity instanceof class_3222 player && class_2481.field_21027.equals(ThematicAbility.data(player).get("climbing"))) {
                // Turning gravity off and zeroing vertical speed every tick keeps the climber on
                // the wall: a velocity of (0.2, -0.5, 0.1) becomes (0.2, 0, 0.1).
                player.method_5875(true);
                player.method_18799(player.method_18798().method_18805(1, 0, 1));
            }
            // A mob that targets a mob_friendly wearer loses the target on the same tick, so it
            // never keeps attacking.
            if (entity instanceof class_1308 mob && mob.method_5968() != null && ThematicAbility.hasAbility(mob.method_5968(), "mob_friendly")) {
                mob.method_5980(null);
            }
            // Runs for players on both sides; lockTarget itself limits the lock to the server.
            if (entity instanceof class_1657 player) lockTarget(player);
        });
        // Another suit (or none) in the chest slot resets the wearer's ability data for the suit now worn.
        EventBus.EQUIP.register((entity, slot, oldStack, newStack) -> {
            ThematicArmor armor = ThematicHelper.getArmor(newStack);
            // Only chest-slot changes on the server count, and only when the suit differs.
            // Swapping two stacks of the same suit keeps the data.
            if (slot == class_1304.field_6174 && !entity.method_37908().field_9236 && armor != ThematicHelper.getArmor(oldStack)) {
                // armor is null when no suit is now worn.
                EntityComponents.ABILITY_DATA.get(entity).reset(armor);
            }
        });
    }

    /**
     * While the worn suit carries an ability that needs a target, the player's lock target requires
     * one (each side sees the worn suit) and the server locks what the player looks at within the
     * farthest of those abilities' ranges.
     */
    private static void lockTarget(class_1657 player) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        List<ThematicAbility> needing = armor == null ? List.of() : armor.getAbilities().stream().filter(ThematicAbility::requiresTarget).toList();
        LockTargetComponent lock = EntityComponents.TARGET.get(player);
        // Set on both sides, so each side knows whether a target is required.
        lock.setRequiresTarget(!needing.isEmpty());
        // Returning on an empty list also keeps max() below from being asked of nothing, where
        // getAsDouble would throw.
        if (needing.isEmpty() || player.method_37908().field_9236) return;
        // The farthest range wins. With abilities of range 10 and 25, anything looked at within 25
        // is locked. The lock may be null when nothing is looked at.
        lock.lockTarget(lookedAt(player, needing.stream().mapToDouble(ability -> ability.range(player)).max().getAsDouble()));
    }

    /** The mob or player the player looks at within range, by its raycast component; null when none. */
    public static class_1297 lookedAt(class_1657 player, double range) {
        RayCastComponent rayCast = EntityComponents.RAYCAST.get(player);
        rayCast.raycast(player, range);
        return rayCast.getSelectedEntity(player.method_37908());
    }
}
