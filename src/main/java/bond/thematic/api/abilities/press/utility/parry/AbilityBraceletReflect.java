package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A press raises the bracelets for the duration, then the cooldown runs. Meanwhile hits are
 * blocked, and one from a living attacker is turned back on it.
 */
public class AbilityBraceletReflect extends ThematicAbility {
    public AbilityBraceletReflect(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        EventBus.registerDamageListener((entity, source, amount) -> {
            if (!isActive(entity, getId())) return false;
            class_1297 attacker = source.method_5529();
            // Turned back without an attacker, so two reflecting entities do not bounce it forever.
            if (attacker instanceof class_1309 living && attacker != entity) living.method_5643(entity.method_48923().method_48830(), amount);
            return true;
        });
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) setActive(playerEntity, duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        temporarilyActive(playerEntity, this);
    }
}
