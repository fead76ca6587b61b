package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityDoubleArrow extends ThematicAbility {
    public AbilityDoubleArrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if(playerEntity.method_37908().field_9236) return;
        if(getCooldown(playerEntity) <= 0) {
            setActive(playerEntity, getId(), duration(playerEntity), true);
        }
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean isCommand) {
        // No super.tick here, so the only tick work is the shared active-timer handling; the
        // effect of two arrows is applied elsewhere while the ability is active.
        temporarilyActive(playerEntity,this);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(40)
                .build();
    }
}
