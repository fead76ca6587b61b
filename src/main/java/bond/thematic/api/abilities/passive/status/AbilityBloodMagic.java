/*
 * Lets a player latch onto an entity and drain it. When no cooldown is left, press on the server
 * stores the entity held under "entityId" as the "blood_magic" target and activates the ability
 * for its duration. While active, each server tick with cooldown left damages that target, heals
 * the player slightly and decrements the counter. Once getCooldown reaches zero, setActive
 * switches the ability off with the full cooldown. The client only spawns particles around the
 * stored target.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;

public class AbilityBloodMagic extends ThematicAbility {
    public AbilityBloodMagic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if(playerEntity.method_37908().method_8608()){
            if(isActive(playerEntity, getId())){
                class_1297 entity = getEntity(playerEntity, "blood_magic", playerEntity.method_37908());
                // A missing or non-living stored entity ends the client tick with no particles.
                if(!(entity instanceof class_1309 livingVictim)) return;
                if(canHit(playerEntity, livingVictim)){
                    // Each position offset is a random value in (-1, 1) on each axis, made by
                    // picking a sign and then Math.random(), so the dust scatters within one unit
                    // of the target. The dust falls at -0.25 with a random sideways speed.
                    playerEntity.method_37908().method_8406(new class_2390(class_243.method_24457(class_124.field_1061.method_532()).method_46409(), 1F),
                            entity.method_23317() + (random().nextBoolean() ? Math.random() : -Math.random()),
                            entity.method_23318() + (random().nextBoolean() ? Math.random() : -Math.random()),
                            entity.method_23321() + (random().nextBoolean() ? Math.random() : -Math.random()),
                            random().nextBoolean() ? Math.random() : -Math.random(),
                            -0.25,
                            random().nextBoolean() ? Math.random() : -Math.random());
                    playerEntity.method_37908().method_8406(class_2398.field_22247, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0,0,0);
                }
            }
            return;
        }

        if (isActive(playerEntity, getId())){
            // When the counter runs out while active, the ability is switched off and given its
            // full cooldown, and no damage is dealt on that tick.
            if(getCooldown(playerEntity) <= 0) {
                setActive(playerEntity, getId(), cooldown(playerEntity), false);
            } else {
                class_1297 victim = getEntity(playerEntity, "blood_magic", playerEntity.method_37908());
                // A missing stored target returns before decrementCooldown, so the counter holds
                // and the ability stays active.
                if(!(victim instanceof class_1309 livingVictim)) return;
                // canHit is checked every tick. While the target can't be hit the drain pauses
                // without ending, and the counter still goes down.
                if(canHit(playerEntity, livingVictim)){
                    // damage(playerEntity) lands as one hit each tick, 20.0 by default, and each
                    // successful hit heals the player by 0.005.
                    victim.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                    playerEntity.method_6025(0.005f);
                }
                decrementCooldown(playerEntity);
            }
        } else {
            // While inactive, the same counter is counted down as the cooldown.
            decrementCooldown(playerEntity);
        }
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        if(playerEntity.method_37908().method_8608()) return;
        // Presses made during the cooldown do nothing.
        if(getCooldown(playerEntity) > 0) return;
        // The victim is read from the "entityId" key. press then copies it to "blood_magic", which
        // tick reads.
        class_1297 entity = getEntity(playerEntity, "entityId", playerEntity.method_37908());
        if(entity instanceof class_1309 livingVictim){
            if(canHit(playerEntity, livingVictim)){
                storeEntity(playerEntity, "blood_magic", entity);
                setActive(playerEntity, getId(), duration(playerEntity), true);
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .duration(7)
                .cooldown(40)
                .damage(20.0D)
                .range(8.0D)
                .build();
    }
}
