package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A timed press ability: a press makes it active for its duration, then its cooldown runs. The
 * timed abilities (elastic onslaught, mangle, malleability, bracelet reflect, royal protection, from
 * the deep) extend it. A PressStatusEffect one also puts its status effects on the user for that time.
 */
public class AbilityFistFury extends ThematicAbility {
    public final List<class_1291> statusEffects = new ArrayList<>();

    public AbilityFistFury(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Runs on the server only; ignored while the counter is above zero or the ability is
        // blocked.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0 || isBlocked(playerEntity)) return;
        setActive(playerEntity, getId(), duration(playerEntity), true);
        if (this instanceof PressStatusEffect) {
            // The effects last exactly the active time, at amplifier 0, so they end with it.
            statusEffects.forEach(effect -> playerEntity.method_6092(new class_1293(effect, duration(playerEntity), 0)));
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Each tick only hands the timer to temporarilyActive; the base tick is not called.
        temporarilyActive(playerEntity, this);
    }
}
