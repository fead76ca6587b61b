package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * A press raises the bracelets for the duration, then the cooldown runs. Meanwhile hits are
 * blocked, and one from a living attacker is turned back on it.
 */
public class AbilityBraceletReflect extends AbilityFistFury {
    public AbilityBraceletReflect(String abilityId) {
        super(abilityId);
    }

    @Override
    public void serverEvents() {
        EventBus.registerDamageListener((entity, source, amount) -> {
            // Returning false lets the hit through; true blocks it.
            if (!isActive(entity, getId())) return false;
            class_1297 attacker = source.method_5529();
            // Turned back without an attacker, so two reflecting entities do not bounce it forever.
            if (attacker instanceof class_1309 living && attacker != entity) living.method_5643(entity.method_48923().method_48830(), amount);
            // Every hit is blocked while active, whether turned back or not. A hit the user deals
            // itself is blocked but not turned back.
            return true;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(30)
                .build();
    }
}
