/*
 * Passive ability with no behaviour of its own: tick and serverEvents only defer to
 * ThematicAbility, it reports that it needs a target, and its default range is 0.125.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityCloseQuarters extends ThematicAbility {
    public AbilityCloseQuarters(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
    }

    /**
     * Always true, so any caller that checks requiresTarget treats this ability as needing a
     * target.
     */
    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
            .range(.125)
            .build();
    }
}
