package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.callbacks.ShootArrowCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;

public class AbilityDoubleArrow extends ThematicAbility {
    public AbilityDoubleArrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        // While active, a second arrow leaves with the bow's arrow, from the same spot at the same
        // velocity; made by the arrow's type, it can't be picked up, as it used no arrow.
        ShootArrowCallback.EVENT.register((player, arrow) -> {
            if (!isActive(player, getId())) return;
            class_1665 second = (class_1665) arrow.method_5864().method_5883(player.method_37908());
            second.method_7432(player);
            second.method_33574(arrow.method_19538());
            second.method_18799(arrow.method_18798());
            player.method_37908().method_8649(second);
        });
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
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // No super.tick here, so the only tick work is the shared active-timer handling; the
        // second arrow is shot by the listener in serverEvents while the ability is active.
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
