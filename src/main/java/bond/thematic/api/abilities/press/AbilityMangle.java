/*
 * Fist-based ability that adds DEADLY to the parent's status effect list and registers an overlay
 * for its id on the client. On the server it keeps the parent's listeners and adds a hit listener:
 * while a player attacker has this ability active, a target that lacks effect field_5909 gets it
 * with a random duration and strength.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.client.AbilityOverlay;
import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

public class AbilityMangle extends AbilityFistFury implements PressStatusEffect {

    public AbilityMangle(String abilityId) {
        super(abilityId);
        // statusEffects is inherited, and adding to it after super keeps whatever the parent put
        // there.
        statusEffects.add(ThematicStatusEffects.DEADLY);
    }

    @Override
    public void localEvents() {
        AbilityOverlay.renderEvents(getId());
    }

    @Override
    public void serverEvents() {
        // Keeps the parent's server listeners; the hit listener below is added on top of them.
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker instanceof class_1657 playerEntity) {
                // Targets that already have the effect are skipped, so repeated hits do not
                // replace a running effect with a new random roll.
                if (isActive(playerEntity, getId()) && !target.method_6059(ThematicStatusEffects.field_5909)) {
                    // Duration is drawn from 20 to 49 and amplifier from 0 to amplifier minus one,
                    // so 0 to 98 with the default 99. The amplifier must be above zero, since
                    // nextInt rejects an empty range.
                    target.method_6092(new class_1293(ThematicStatusEffects.field_5909, Thematic.random().nextInt(20, 50), Thematic.random().nextInt(0, amplifier(playerEntity))));
                }
            }
            // Returns false on every path, whether or not an effect was applied.
            return false;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().duration(15).cooldown(180).amplifier(99).build();
    }

}
