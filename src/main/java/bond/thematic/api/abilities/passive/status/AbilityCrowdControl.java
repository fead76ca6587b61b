/*
 * Timed ability that, on the server, makes the player face and attack a random nearby target on
 * every tick while active. press activates it for its duration when no cooldown is left. tick ends
 * the active phase with the full cooldown once the counter reaches zero, and otherwise decrements
 * the counter on every server tick, whether active or not.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityCrowdControl extends ThematicAbility {
    public AbilityCrowdControl(String abilityId, AbilityType type) {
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
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // There is no super.tick call. The client does nothing, and the server runs the timer
        // itself below.
        if(playerEntity.method_37908().field_9236) return;
        // Uses the getCooldown overload that takes the ability id. The ability is switched off
        // before any attack on the tick the counter runs out.
        if(getCooldown(playerEntity, getId()) <= 0 && isActive(playerEntity, getId())) {
            setActive(playerEntity, getId(), cooldown(playerEntity), false);
            return;
        }

        if(isActive(playerEntity, getId())){
            List<class_1309> entityList = aoeTargets(playerEntity, range(playerEntity));
            class_1309 target = null;
            // A new target is picked at random from those in range on each tick. With one target
            // it is always that one, and with none nothing happens.
            if(entityList.size() > 1) {
                target = entityList.get(Thematic.random.nextInt(entityList.size()));
            } else {
                if(entityList.size() == 1) target = entityList.get(0);
            }
            if(target != null) {
                // The player is turned to the target's position, swings its active hand with the
                // second flag set to true, and then attacks.
                playerEntity.method_5702(target.method_5671().method_9219(), target.method_19538());
                playerEntity.method_23667(playerEntity.method_6058(), true);
                playerEntity.method_7324(target);
            }
        }
        decrementCooldown(playerEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(5)
                .cooldown(30)
                .range(6D)
                .build();
    }
}
