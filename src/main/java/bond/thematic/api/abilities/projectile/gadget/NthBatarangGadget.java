package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

/**
 * # Custom NthBatarang Gadget
 *
 * ## Description
 *
 * The NthBatarang Gadget is a throwable gadget that puts all abilities of a hit player's armor on cooldown.
 * 
 */
public class NthBatarangGadget extends ThematicGadget {

    /**
     * Constructs a new NthBatarang Gadget.
     *
     * @param throwableID The unique ID of the gadget.
     * @param type The type of the gadget.
     * @param cooldown The cooldown duration of the gadget.
     */
    public NthBatarangGadget(String throwableID, Type type, float cooldown) {
        super(throwableID, type, cooldown);
        this.damage = 4.0F;
    }

    /**
     * Handles the collision when this gadget hits an entity.
     * If the hit entity is a player wearing armor, every ability of that armor gets a randomized extra cooldown.
     *
     * @param projectile The projectile that collided.
     * @param attacker The entity that threw the gadget.
     * @param entityHitResult The result of the entity hit.
     * @return true if the collision is handled, false otherwise.
     */
    @Override
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // A rejection from the base gadget handling is passed on unchanged, so nothing below runs
        // for it.
        if (!super.onEntityHit(projectile, attacker, entityHitResult)) return false;

        // Only players are affected; any other hit entity returns false.
        if (!(entityHitResult.method_17782() instanceof class_1657 hitPlayer)) return false;

        // On the client the hit counts as handled but no cooldowns change, so cooldowns are only
        // changed on the server.
        if (attacker.method_37908().method_8608()) return true;

        ThematicArmor armor = ThematicHelper.getArmor(hitPlayer);
        class_1799 armorStack = ThematicHelper.getArmorStack(hitPlayer);

        // A player without thematic armor or its stack gets no penalty, and the hit reports false.
        if (armor == null || armorStack == null) return false;

        armor.getAbilities().forEach((entry) -> {
            // Add a random amount of cooldown to each ability
            int cooldown = Thematic.random.nextInt(10, 120);
            entry.incrementCooldown(hitPlayer, cooldown);
            // The total is read back after the increment, so setActive gets the combined value,
            // e.g. 30 already pending plus 50 gives 80.
            cooldown = entry.getCooldown(hitPlayer);
            // The cast assumes that on the server a hit player is a server player entity.
            ThematicAbility.setActive((class_3222) hitPlayer, entry.getId(), cooldown, false);
        });

        return true;
    }

}
