package bond.thematic.api.registries.armors.gadget;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2960;
import net.minecraft.class_3966;

/**
 * A utility-belt gadget: its item (thematic:id) sits in the "gadgets" inventory, and using it
 * throws the gadget, whose hits come back to onEntityHit and onCollision. The cooldown is the
 * item's, in ticks, scaled by the user's utility.
 */
public class ThematicGadget {
    /** How a gadget is used. */
    public enum Type { THROWABLE }

    private final class_2960 identifier;
    private final Type type;
    private final float cooldown;
    /**
     * Each gadget builds its own plain item with default settings.
     */
    private final class_1792 item = new class_1792(new class_1792.class_1793());
    /**
     * Public and 0 unless set, and a gadget with 0 deals no damage on a hit.
     */
    public float damage;

    public ThematicGadget(String id, Type type, float cooldown) {
        this.identifier = new class_2960("thematic", id);
        this.type = type;
        this.cooldown = cooldown;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    public class_1792 getItem() {
        return item;
    }

    public float cooldown() {
        return cooldown;
    }

    /** Throws the gadget from the user's eyes along the look, as fast as a thrown snowball. */
    public void useGadget(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 gadgetItem) {
        // Spawns only on the server, so one throw makes one entity.
        if (player.method_37908().field_9236) return;
        ThematicThrowableEntity entity = new ThematicThrowableEntity(player.method_37908(), player, this);
        // Aims along the player's pitch and yaw with no roll, at speed 1.5 and divergence 1.
        entity.method_24919(player, player.method_36455(), player.method_36454(), 0, 1.5F, 1);
        player.method_37908().method_8649(entity);
    }

    /**
     * Deals the gadget's damage to the living entity hit. False when the thrower hit itself, or
     * something it may not hit or that is not living.
     */
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // The thrower is never hit by its own gadget.
        if (!(entityHitResult.method_17782() instanceof class_1309 target) || target == attacker) return false;
        // The target's own canHit rule can refuse a living attacker.
        if (attacker instanceof class_1309 living && !target.thematic$canHit(living)) return false;
        // The damage source names the projectile and the thrower.
        if (damage > 0) target.method_5643(projectile.method_48923().method_48811(projectile, attacker), damage);
        return true;
    }

    /** Any block or entity hit ends the throw. */
    public void onCollision(ThematicThrowableEntity entity, class_239 hitResult) {
        // Only a miss keeps the gadget flying.
        if (hitResult.method_17783() != class_239.class_240.field_1333) entity.method_31472();
    }
}
