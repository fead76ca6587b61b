/*
 * Answers the breathe-underwater callback with whether the player has this ability, and on the
 * server side reapplies a status effect every tick while method_5869 holds.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.BreatheUnderwaterCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityWaterBreathing extends ThematicAbility {

    public AbilityWaterBreathing(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        BreatheUnderwaterCallback.EVENT.register((armor, player) -> hasAbility(player, getId()));
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Returns early when the world's field_9236 flag is set, so the effect is applied only
        // where that flag is false.
        if (playerEntity.method_37908().field_9236) return;

        if (ThematicAbility.hasAbility(playerEntity, getId())) {
            if (playerEntity.method_5869()) {
                // The effect has duration 40 and amplifier 3 and is renewed every tick while the
                // condition holds, so it runs out within 40 ticks once the condition stops.
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5917, 40, 3, false, false));
            }
        }
    }
}
