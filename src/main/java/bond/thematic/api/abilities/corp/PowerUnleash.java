package bond.thematic.api.abilities.corp;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Pressed, the wearer unleashes their power for the duration: from tick 10 to tick 90 of it a beam
 * fires straight ahead every tick (the window the client draws it in); then the cooldown runs.
 */
public class PowerUnleash extends ThematicAbility {
    public PowerUnleash(String id) {
        super(id, AbilityType.PRESS);
    }

    /** On the client, the unleashed beam is drawn in first person during its window. */
    @Override
    public void localEvents() {
        HeatVisionUtil.registerPowerUnleashEvents(getId());
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // A press during the run or while cooling down does nothing.
        if (getCooldown(playerEntity) > 0 || isActive(playerEntity, getId())) return;
        setActive(playerEntity, duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Outside the run, only the base tick runs.
        if (!isActive(playerEntity, getId())) {
            super.tick(playerEntity, armorStack, tickCooldown);
            return;
        }
        // The counter starts at the duration, so this is the number of ticks since the press. With
        // the default 100, beams fire while the counter runs from 90 down to 11: 80 beams.
        int elapsed = duration(playerEntity) - getCooldown(playerEntity);
        // Only the server spawns beams; the client draws its own in the same window.
        if (elapsed >= 10 && elapsed < 90 && !playerEntity.method_37908().field_9236) {
            EntityBeam beam = new EntityBeam(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity), List.of(AbilityEffectRegistry.GENERIC_EFFECT));
            beam.method_33574(playerEntity.method_33571());
            beam.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 100.0F, 0.0F);
            playerEntity.method_37908().method_8649(beam);
        }
        temporarilyActive(playerEntity, this);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(100)
                .cooldown(1200)
                .damage(1)
                .build();
    }
}
